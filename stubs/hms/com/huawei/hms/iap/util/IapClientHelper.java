/* Stand-in for Huawei HMS (com.huawei.hms.iap.util): the answer code that a stand-in IAP page returned. */
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.IapClient;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent intent) {
        return intent.getIntExtra(IapClient.RETURN_CODE, -1);
    }
}
