/*
 * Event listener for every ad kind. Each call names the ad kind with one of the string constants
 * and echoes the method name the caller passed in, so the caller can route the event.
 */
package com.renvanex.huaweiad.ui;

public  interface HWAdCallback {

   /**
    * Ad-kind tags passed as the advertiser argument; the banner views always pass BANNERAD.
    */
   String VIDEO="VIDEO";
   String NATIVAD="NATIVAD";
   String SPLASHAD="SPLASHAD";
   String BANNERAD="BANNERAD";
   String INTERSTIALAD="INTERSTIALAD";

    /**
     * 加载中
     */
    void onAdLoading(String advertiser,String method_name);

    /**
     * 开始加载广告
     */
    void onAdLoadApi(String advertiser,String method_name);

    /**
     * 广告加载完成
     */
    void onAdLoaded(String advertiser,String method_name);

    /**
     * 广告数据加载完成，可以进行广告展示
     */
    void onAdReady(String advertiser,String method_name);

    /**
     * 开始展示广告
     */
    void onAdShowApi(String advertiser,String method_name);

    /**
     * 显示广告
     */
    void onADPresent(String advertiser,String method_name);


    /**
     * 广告点击
     */
    void onADClicked(String advertiser,String method_name);

    /**
     * 广告展示失败
     */
    void onAdShowFail(String advertiser, String message, String method_name);

    /**
     * Fired by the banner views when a show check finds the banner layout or ad container already
     * gone.
     */
    void onAdShowCheckFail(String advertiser, String method_name);

    /**
     * 广告关闭
     */
    void onADDismissed(String advertiser,String method_name);

    /**
     * 广告加载失败
     */
    void onNoAD(String advertiser, String message, String method_name);

    /**
     * 广告播放完毕 视频类才有用
     *
     */
    void onAdCompletion(String advertiser,String method_name);

    /**
     * 广告奖励验证  视频类才有用
     */
    void onRewardVerifyAd(String advertiser,String method_name);
}
