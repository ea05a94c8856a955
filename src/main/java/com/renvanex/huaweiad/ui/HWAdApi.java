/*
 * Static entry point for the game side. Each load call builds or reuses the ad view for one ad
 * kind through that view's getInstance and keeps the returned reference. Show and close calls
 * forward to that reference only when it is set, and close calls also drop it, so the next load
 * starts over. One listener registered through setHuaweiAdCallBack is shared by every ad view; the
 * banner views read it back with getVivoAdCallBack and call it without a null check, so it must be
 * registered before any banner load.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;

import com.renvanex.fenleren.util.Logger;

public class HWAdApi {
    /**
     * Shared instance returned by getInstance; every other member is static.
     */
    private static HWAdApi vivoAdApi = new HWAdApi();
    private static volatile HWBannerViewV3 hwBannerViewV3;
    private static volatile HWBannerViewV2 hwBannerViewv2;
    /**
     * Receives the events of every ad view; null until setHuaweiAdCallBack runs.
     */
    private static volatile HWAdCallback hwAdCallback;

    private static volatile HWBannerView hwBannerView;


    private static volatile HWVideoView hwVideoView;

    private static volatile HWInterstitialView hwInterstitialView;

    private static volatile HWNativeView hwNativeView;



    public static void setHuaweiAdCallBack(final HWAdCallback vivoadCallback) {
        HWAdApi.hwAdCallback = vivoadCallback;
    }

    public static HWAdCallback getVivoAdCallBack() {
        return hwAdCallback;
    }

    public static HWAdApi getInstance() {
        return vivoAdApi;
    }

    public static void loadBannerAd(Activity activity, String bannerId, String selectArea, String left_margin, String top_margin,String method_name) {
        // A freshen of -1 makes the banner read its refresh interval from meta-data, or use 60
        // when that entry is absent.
        hwBannerView = HWBannerView.getInstance(activity, bannerId, selectArea,left_margin,top_margin,-1,method_name);
    }

    public static void loadBannerAd(Activity activity, String bannerId, String selectArea, String left_margin, String top_margin,String freshen,String method_name) {
        // The freshen string goes through Integer.valueOf, so a non-numeric value throws
        // NumberFormatException before any banner is built.
        hwBannerView = HWBannerView.getInstance(activity, bannerId, selectArea,left_margin,top_margin,Integer.valueOf(freshen),method_name);
    }

    public static void loadBannerAdV2(Activity activity, String bannerId, String width, String height,String left_margin,String top_margin,String freshen,String type,String method_name) {
        hwBannerViewv2 = HWBannerViewV2.getInstance(activity, bannerId, width, height,left_margin,top_margin,Integer.valueOf(freshen),type,method_name);
    }
    public static void loadBannerAdV3(Activity activity, String bannerId, String width, String height,String left_margin,String top_margin,String freshen,String size,String type,String method_name) {
        // Here freshen is passed on as a string and only size is parsed, unlike the V2 loader.
        hwBannerViewV3 = HWBannerViewV3.getInstance(activity, bannerId, width, height,left_margin,top_margin,freshen,Integer.valueOf(size),type,method_name);
    }

    public static void showBannerAd() {
        if (hwBannerView != null) {
            hwBannerView.showAd();
        }
    }

    public static void closeBannerAd() {
        if (hwBannerView != null) {
            // closeAd also clears the banner's own static instance, so the next loadBannerAd makes
            // a new view and ad request instead of only reporting status.
            hwBannerView.closeAd();
            hwBannerView = null;
        }
    }

    public static void closeBannerAdV2() {
        if (hwBannerViewv2 != null) {
            hwBannerViewv2.closeAd();
            hwBannerViewv2 = null;
        }
    }
    public static void closeBannerAdV3() {
        if(hwBannerViewV3!=null){
            hwBannerViewV3.closeAd();
            hwBannerViewV3=null;
        }
    }



    public static void loadVideoAd(Activity activity, String videoId,String method_name){
            Logger.i("loadVideoAd-->"+videoId);
            hwVideoView = HWVideoView.getInstance(activity, videoId,method_name);
    }

    public static void showVideoAd(String method_name){
        if(hwVideoView!=null){
            hwVideoView.showAd(method_name);
        }

    }

    public static void closeVideoAd(){
        if(hwVideoView!=null){
            hwVideoView.closeAd();
            hwVideoView=null;
        }

    }


    public static void loadNativeAd(Activity activity, String unitId,String position,String xoffset,String yoffset,String method_name){
        hwNativeView = HWNativeView.getInstance(activity,unitId,position,xoffset,yoffset,method_name);
    }

    public static void showNativeAd(String method_name){
        if(hwNativeView!=null){
            hwNativeView.showAd(method_name);
        }

    }

    public static void closeNativeAd(){
        if(hwNativeView!=null){
            hwNativeView.closeAd();
            hwNativeView=null;
        }

    }


    public static void loadInterstitialAd(Activity activity,String ad_unit,String method_name){
        hwInterstitialView = HWInterstitialView.getInstance(activity, ad_unit,method_name);

    }

    public static void showInterstitialAd(String method_name){
        if(hwInterstitialView!=null){
            hwInterstitialView.show(method_name);
        }

    }

}
