/*
 * Loads one interstitial ad through the HMS InterstitialAd API and reports its states through
 * HWAdApi callbacks under the tag "INTERSTIALAD". getInstance builds the shared instance, and its
 * constructor starts the load right away; show displays the ad only once isLoaded is true. The
 * listener's failure, close and click handlers call closeAd, which drops the ad and clears the
 * static instance and load flag, so the next getInstance starts a new load.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;

import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.RequestOptions;

public class HWInterstitialView {
    /**
     * Shared instance: created by getInstance and set to null by closeAd.
     */
    private static volatile HWInterstitialView interstitialView;
    /**
     * Set by the listener's onAdLoaded; getInstance reads it to choose between onAdLoaded and
     * onAdLoading.
     */
    private static volatile boolean hwInterstitial_loadFlag = false;

    private InterstitialAd interstitialAd = null;
    private Activity activity;
    private String adId;
    private String methodName = "";

    /**
     * Creates the instance on the first call. When one already exists, adId is ignored and only
     * the load status is reported under the given methodName.
     */
    public static HWInterstitialView getInstance(Activity activity, String adId, String methodName) {
        if (interstitialView == null) {
            synchronized (HWInterstitialView.class) {
                if (interstitialView == null) {
                    interstitialView = new HWInterstitialView(activity, adId, methodName);
                }
            }
        } else {
            if (hwInterstitial_loadFlag) {
                HWAdApi.getVivoAdCallBack().onAdLoaded("INTERSTIALAD", methodName);
            } else {
                HWAdApi.getVivoAdCallBack().onAdLoading("INTERSTIALAD", methodName);
            }
        }
        return interstitialView;
    }

    private HWInterstitialView(Activity activity, String adId, String methodName){
        this.activity = activity;
        this.adId = adId;
        this.methodName = methodName;
        loadad();
    }

    /**
     * The listener is attached before loadAd, so no load result can arrive without a handler.
     */
    private void loadad() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId(adId);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                hwInterstitial_loadFlag = true;
                HWAdApi.getVivoAdCallBack().onAdReady("INTERSTIALAD", methodName);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // closeAd runs before onNoAD, so a getInstance call made from that callback finds
                // no instance and starts a new load.
                closeAd();
                HWAdApi.getVivoAdCallBack().onNoAD("INTERSTIALAD", errorCode + "", methodName);
                Logger.d("Ad load failed with error code: " + errorCode);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Logger.d("onAdClosed");
                closeAd();
                HWAdApi.getVivoAdCallBack().onADDismissed("INTERSTIALAD", methodName);
            }

            @Override
            public void onAdClicked() {
                Logger.d("onAdClicked");
                super.onAdClicked();
                // A click also ends this instance, so any later show must go through a new
                // getInstance.
                closeAd();
                HWAdApi.getVivoAdCallBack().onADClicked("INTERSTIALAD", methodName);
            }

            @Override
            public void onAdOpened() {
                Logger.d("onAdOpened");
                super.onAdOpened();
                // Opening the ad is what gets reported as shown; show itself sends nothing on
                // success.
                HWAdApi.getVivoAdCallBack().onAdShowApi("INTERSTIALAD", methodName);
            }

        });
        // Same global personalisation switch as the other ad types: 0 for personalised, 1 for
        // non-personalised.
        RequestOptions requestOptions = HwAds.getRequestOptions();
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(activity);
        if(sharedInfoService.getIsPersonal()){ //个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(0).build());
        } else { //非个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(1).build());
        }

        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    /**
     * Updates methodName first, so later listener callbacks report under this caller's name.
     */
    public void show(String methodName) {
        this.methodName = methodName;
        // Example: a call made while the ad is still loading sends onNoAD but keeps the instance,
        // so onAdReady can still follow.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show(activity);
        } else {
            // 加载中的广告保留, 加载完成后仍可显示
            if (interstitialAd == null) {
                // interstitialAd is null only after closeAd has run, so this call just resets the
                // shared fields again.
                closeAd();
            }
            HWAdApi.getVivoAdCallBack().onNoAD("INTERSTIALAD", "没有加载广告", methodName);
        }
    }

    /**
     * Only drops references and resets the shared flag and instance; the InterstitialAd object
     * itself is not released here.
     */
    void closeAd() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        hwInterstitial_loadFlag = false;
        if(interstitialView!=null){
            interstitialView =null;
        }
    }
}//HWInterstitialView end
