/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.nativead.NativeAd), not the real SDK: a blank native ad
 * that has only a creative type and an empty title.
 */
package com.huawei.hms.ads.nativead;

public class NativeAd {
    private final int creativeType;

    NativeAd(int creativeType) {
        this.creativeType = creativeType;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return "";
    }

    public void destroy() {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
