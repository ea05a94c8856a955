/* Stand-in for Huawei HMS (com.huawei.hms.iap): in-app purchases' entry (see IapClient). */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
