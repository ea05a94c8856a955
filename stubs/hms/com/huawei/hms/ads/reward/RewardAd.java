/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.reward.RewardAd), not the real SDK: loadAd answers
 * through HwAds.answer; show() plays nothing real: the blank video opens and, having no length,
 * is finished at once, grants its reward and closes; a shown video is no longer loaded.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        HwAds.answer(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, code -> listener.onRewardAdFailedToLoad(code));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward() {
            });
            listener.onRewardAdClosed();
        });
    }
}
