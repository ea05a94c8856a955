package com.renvanex.huaweiad.ui;

import android.app.Activity;

import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

/**
 * 激励视频广告
 */
public class HWVideoView {
    private static volatile HWVideoView videoView;
    private static volatile boolean hwVideo_loadFlag = false;

    private RewardAd rewardAd = null;
    private Activity activity;
    private String methodName = "";

    public static HWVideoView getInstance(Activity activity, String videoId, String methodName) {
        if (videoView == null) {
            synchronized (HWVideoView.class) {
                if (videoView == null) {
                    videoView = new HWVideoView(activity, videoId, methodName);
                }
            }
        } else {
            if (hwVideo_loadFlag) {
                HWAdApi.getVivoAdCallBack().onAdLoaded(HWAdCallback.VIDEO, methodName);
            } else {
                HWAdApi.getVivoAdCallBack().onAdLoading(HWAdCallback.VIDEO, methodName);
            }
        }
        return videoView;
    }

    private HWVideoView(Activity activity, String videoId, String methodName) {
        this.activity = activity;
        this.methodName = methodName;
        loadAd(videoId);
    }

    private void loadAd(String videoId) {
        rewardAd = new RewardAd(activity, videoId);
        RequestOptions requestOptions = HwAds.getRequestOptions();
        if (SharedInfoService.getInstance(activity).getIsPersonal()) { //个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(0).build());
        } else { //非个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(1).build());
        }
        rewardAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {
            @Override
            public void onRewardedLoaded() {
                hwVideo_loadFlag = true;
                HWAdApi.getVivoAdCallBack().onAdReady(HWAdCallback.VIDEO, methodName);
            }

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Logger.d("Reward ad load failed with error code: " + errorCode);
                closeAd();
                HWAdApi.getVivoAdCallBack().onNoAD(HWAdCallback.VIDEO, errorCode + "", methodName);
            }
        });
        HWAdApi.getVivoAdCallBack().onAdLoadApi(HWAdCallback.VIDEO, methodName);
    }

    public void showAd(final String methodName) {
        if (rewardAd != null && rewardAd.isLoaded()) {
            this.methodName = methodName;
            HWAdApi.getVivoAdCallBack().onAdShowApi(HWAdCallback.VIDEO, methodName);
            rewardAd.show(activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdOpened() {
                    HWAdApi.getVivoAdCallBack().onADPresent(HWAdCallback.VIDEO, methodName);
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    closeAd();
                    HWAdApi.getVivoAdCallBack().onAdShowFail(HWAdCallback.VIDEO, errorCode + "", methodName);
                }

                @Override
                public void onRewarded(Reward reward) {
                    HWAdApi.getVivoAdCallBack().onAdCompletion(HWAdCallback.VIDEO, methodName);
                    HWAdApi.getVivoAdCallBack().onRewardVerifyAd(HWAdCallback.VIDEO, methodName);
                }

                @Override
                public void onRewardAdClosed() {
                    closeAd();
                    HWAdApi.getVivoAdCallBack().onADDismissed(HWAdCallback.VIDEO, methodName);
                }
            });
        } else {
            HWAdApi.getVivoAdCallBack().onAdShowCheckFail(HWAdCallback.VIDEO, methodName);
        }
    }

    public void closeAd() {
        rewardAd = null;
        hwVideo_loadFlag = false;
        videoView = null;
    }
}
