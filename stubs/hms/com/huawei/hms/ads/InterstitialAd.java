/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.InterstitialAd), not the real SDK: a request answers
 * through HwAds.answer; show() opens nothing real and only tells the listener it opened.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(() -> {
            loaded = true;
            adListener.onAdLoaded();
        }, code -> adListener.onAdFailed(code));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdOpened());
    }
}
