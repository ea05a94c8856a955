/* Stand-in for Huawei HMS (com.huawei.hms.iap.entity): the owned, unconsumed purchases, one page. */
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
    private final int returnCode;
    private final String continuationToken;
    private final List<String> inAppPurchaseDataList;
    private final List<String> inAppSignature;

    public OwnedPurchasesResult(int returnCode, String continuationToken, List<String> inAppPurchaseDataList,
                                List<String> inAppSignature) {
        this.returnCode = returnCode;
        this.continuationToken = continuationToken;
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.inAppSignature = inAppSignature;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getContinuationToken() {
        return continuationToken;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
