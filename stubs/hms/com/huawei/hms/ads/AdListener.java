/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.AdListener), not the real SDK: the ad events the
 * plugin's views listen to.
 */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
