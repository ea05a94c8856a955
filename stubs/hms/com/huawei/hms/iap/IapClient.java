/*
 * Stand-in for Huawei HMS (com.huawei.hms.iap): in-app purchases for the HUAWEI ID signed in on the
 * device (HuaweiIdAuthManager; none: 60050). Unpaid unless a test says otherwise: nothing is owned, and
 * the pay page answers 60000 (left without paying). A test's own call may make the pay page pay
 * (setPaid) or give an owned, unconsumed item (addOwnedPurchase). A paid item stays owned until it is
 * consumed; ordering an owned product answers 60051.
 * The pay page is the resolution of createPurchaseIntent's status: an intent that carries the page's
 * answer (returnCode, inAppPurchaseData, inAppDataSignature) and is returned as its result data.
 */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    public static final String PAY_PAGE = "com.huawei.hms.standin.PAY";
    public static final String RETURN_CODE = "returnCode";
    private static final String DATA = "inAppPurchaseData";
    private static final String SIGNATURE = "inAppDataSignature";
    private static final int CANCELED = 60000;
    private static final int NOT_LOGGED_IN = 60050;
    private static final int PRODUCT_OWNED = 60051;
    private static final int NOT_OWNED = 60052;

    private static volatile boolean paid;
    /** owned, unconsumed purchases: purchaseToken -> inAppPurchaseData (the stand-in runs on the main thread) */
    private static final Map<String, String> owned = new LinkedHashMap<>();

    /** Test-facing: whether the pay page pays (false, unpaid, until a test sets it). */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    /** Test-facing: an owned, unconsumed purchase; returns its inAppPurchaseData. */
    public static String addOwnedPurchase(String productId, int priceType, String developerPayload) {
        String token = UUID.randomUUID().toString();
        String data = purchaseData(token, productId, priceType, developerPayload);
        owned.put(token, data);
        return data;
    }

    /** Test-facing: unpaid, nothing owned. */
    public static void reset() {
        paid = false;
        owned.clear();
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        if (HuaweiIdAuthManager.getSignedInAccount() == null) {
            return Task.failed(failure(NOT_LOGGED_IN));
        }
        return Task.succeeded(new IsEnvReadyResult());
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        if (HuaweiIdAuthManager.getSignedInAccount() == null) {
            return Task.failed(failure(NOT_LOGGED_IN));
        }
        for (String data : owned.values()) {
            if (req.getProductId().equals(field(data, "productId"))) {
                return Task.failed(failure(PRODUCT_OWNED));
            }
        }
        Intent page = new Intent(PAY_PAGE).putExtra(RETURN_CODE, CANCELED);
        if (paid) {
            String data = addOwnedPurchase(req.getProductId(), req.getPriceType(), req.getDeveloperPayload());
            page.putExtra(RETURN_CODE, 0).putExtra(DATA, data).putExtra(SIGNATURE, sign(data));
        }
        return Task.succeeded(new PurchaseIntentResult(new Status(0, null, page)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return new PurchaseResultInfo(data.getIntExtra(RETURN_CODE, CANCELED),
                data.getStringExtra(DATA), data.getStringExtra(SIGNATURE));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return Task.failed(failure(NOT_OWNED));
        }
        return Task.succeeded(new ConsumeOwnedPurchaseResult(0));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        if (HuaweiIdAuthManager.getSignedInAccount() == null) {
            return Task.failed(failure(NOT_LOGGED_IN));
        }
        List<String> dataList = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (String data : owned.values()) {
            if (String.valueOf(req.getPriceType()).equals(field(data, "kind"))) {
                dataList.add(data);
                signatures.add(sign(data));
            }
        }
        return Task.succeeded(new OwnedPurchasesResult(0, null, dataList, signatures));
    }

    private static IapApiException failure(int code) {
        return new IapApiException(new Status(code, "iap " + code, null));
    }

    private static String purchaseData(String token, String productId, int kind, String developerPayload) {
        try {
            return new JSONObject().put("orderId", "standin-" + token).put("productId", productId)
                    .put("kind", kind).put("developerPayload", developerPayload).put("purchaseToken", token)
                    .put("purchaseState", 0).put("purchaseTime", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(String data, String name) {
        try {
            return new JSONObject(data).optString(name);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sign(String data) {
        return "standin-" + Integer.toHexString(data.hashCode());
    }
}
