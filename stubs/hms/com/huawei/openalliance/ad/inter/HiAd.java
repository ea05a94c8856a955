/*
 * Stand-in for HMS Ads (com.huawei.openalliance.ad.inter.HiAd), not the real SDK: its log and
 * user-info switches have nothing to act on here.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void initLog(boolean enable, int level) {
    }

    public void enableUserInfo(boolean enable) {
    }
}
