/*
 * Fronts the two payment steps, with YmnBillingSupported and YmnBuyIntentWithPrice sharing one
 * PayCallback tagged "FROM_PAY" that reports through huaweiInterface. Each public method forwards
 * the activity or result intent to one of the two helpers. The order map only supplies the
 * client_callback value used when the purchase intent is requested.
 */
package com.renvanex.huawei6;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class HuaWeiPay {
    private PayCallback callback;
    private YmnBillingSupported billingSupported;
    private YmnBuyIntentWithPrice withPrice;
    private HuaweiInterface huaweiInterface;
    private Map<String, String> orderMap;

    public HuaWeiPay(HuaweiInterface huaweiInterface, Map<String, String> orderMap) {

        this.huaweiInterface = huaweiInterface;
        callback = new PayCallback(huaweiInterface, "FROM_PAY");
        this.orderMap = orderMap;
        billingSupported = new YmnBillingSupported(callback);
        withPrice = new YmnBuyIntentWithPrice(callback);
    }


    /**
     * 开始请求支付流程
     */
    public void isBillingSupported(Activity activity) {
        billingSupported.isBillingSupported(activity);
    }

    public void buyIntentWithPrice(Activity activity) {

        // If the map has no such key, null is passed on unchanged.
        String clientCallback = orderMap.get("client_callback");

        withPrice.getBuyIntentWithPrice(clientCallback,activity);

    }

    public void xieyiPay(Intent data, Activity activity) {
        withPrice.xieyiPay(data, activity);
    }

    public void buyResult(Intent data, Activity activity) {
        withPrice.buyResult(data, activity);
    }
}
