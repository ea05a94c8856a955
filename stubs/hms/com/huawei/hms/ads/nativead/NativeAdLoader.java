/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.nativead.NativeAdLoader), not the real SDK: loadAd
 * answers through HwAds.answer with a blank NativeAd of the creative type a test may set.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class NativeAdLoader {
    /** 替身: 测试可设, 之后加载到的空白广告的创意类型 */
    public static volatile int creativeType = 2;

    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener adListener;

    private NativeAdLoader(Builder builder) {
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdParam adParam) {
        final NativeAd nativeAd = new NativeAd(creativeType);
        HwAds.answer(() -> {
            loadedListener.onNativeAdLoaded(nativeAd);
            adListener.onAdLoaded();
        }, code -> adListener.onAdFailed(code));
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener;

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
