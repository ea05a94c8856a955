/*
 * Parses a purchase record from its JSON string and keeps the fields the delivery step needs. The
 * constructor reads the top-level JSON, then parses its developerPayload value as a second JSON
 * object to get the notify URL and order number. getTreeMap then packs the raw purchase data and
 * signature into the form fields that DeliverOrderRequest signs and posts.
 */
package com.renvanex.huawei6.bean;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchasesBean {

    private String inAppPurchaseData;
    private String inAppSignature;
    private String notify_url;
    /**
     * content : 免费东西id
     * developerPayload : {"order_no":"订单号" ,"notify_url":"回调地址"}
     * kind : 0
     * productId : gift001
     * productName : 免费东西
     * purchaseState : 0
     * purchaseTime : 1496627898000
     * purchaseToken : ae42434bc3f34e138ae55b789d6fb481
     */

    private JSONObject jsonObject;

    private String developerPayload;
    private String orderOn;
    private String productId;

    private String purchaseToken;
    private int kind;

    public PurchasesBean(String inAppPurchaseData, String inAppSignature) throws JSONException {

        this.inAppPurchaseData = inAppPurchaseData;
        this.inAppSignature = inAppSignature;

        // Throws JSONException if inAppPurchaseData is not a JSON object, so the constructor fails
        // and no bean is created.
        jsonObject = new JSONObject(inAppPurchaseData);

        developerPayload = jsonObject.optString("developerPayload");
        productId = jsonObject.optString("productId");


        // optString gives an empty string when developerPayload is absent, and parsing an empty
        // string throws JSONException, so the payload must be present and must itself be JSON text
        // holding order_no and notify_url.
        JSONObject developer = new JSONObject(developerPayload);
        notify_url = developer.optString("notify_url");
        orderOn = developer.optString("order_no");
        purchaseToken = jsonObject.optString("purchaseToken");
        // optInt yields 0 when kind is missing, and DeliverOrder only calls onOrderCostSuccess
        // when kind is 0.
        kind = jsonObject.optInt("kind");
    }


    public String getProductId() {
        return productId;
    }

    public String getOrderOn() {
        return orderOn;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }

    public String getInAppSignature() {
        return inAppSignature;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public TreeMap<String, String> getTreeMap() {
        // A new map is built on each call, so the sign entry added later does not change this
        // bean; TreeMap keeps the keys sorted as inAppPurchaseData, inAppSignature, version.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("inAppPurchaseData", getInAppPurchaseData());
        treeMap.put("inAppSignature", getInAppSignature());
        treeMap.put("version", "3.0");
        return treeMap;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getKind() {
        return kind;
    }
}
