/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.reward.RewardAdLoadListener), not the real SDK.
 */
package com.huawei.hms.ads.reward;

public class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
