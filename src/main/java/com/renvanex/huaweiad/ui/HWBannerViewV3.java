/*
 * Shows one banner ad in a floating panel window over an Activity and reports its progress through
 * the HWAdApi callback under the tag "BANNERAD". getInstance builds one shared instance. Its
 * constructor adds a panel to the WindowManager, sized and placed from the string arguments, then
 * sets up the banner and requests it. Later getInstance calls made while that instance exists only
 * report whether the ad has loaded. The class is itself the banner's AdListener: onAdLoaded sets
 * the static load flag, and onAdFailed and onAdClosed remove the panel and clear the static
 * instance, so the next getInstance builds a fresh banner.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvanex.huaweiad.common.HuaweiadUtils;
import com.renvanex.huaweiad.common.ResourceManger;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.banner.BannerView;

public class HWBannerViewV3 extends AdListener {
    /**
     * Shared instance: set by getInstance and set back to null by closeAd and onAdFailed.
     */
    private static volatile HWBannerViewV3 showView;
    /**
     * True from onAdLoaded until the next failure or close; getInstance reads it to pick which
     * status callback to send.
     */
    private static volatile boolean hwBanner_loadFlag = false;

    private WindowManager mWindowManager = null;

    private String HUAWEI_BANNER_ID;

    private Activity activity;

    private BannerView container;

    private LinearLayout mFloatLayout;

    private String position;

    private String type;


    /**
     * Size and offsets as parsed from the string arguments; initview reads them as dp or px,
     * depending on type.
     */
    private int width;
    private int height;
    private int left;
    private int top;

    /**
     * Refresh interval given to setBannerRefresh; -1 means the value comes from meta-data instead.
     */
    private int fresh;

    private String methodName = "";

    private final String HUAWEIAD_BANNER_FRESHEN = "HUAWEIAD_BANNER_FRESHEN";

    /**
     * Returns the shared banner, creating it with double-checked locking on the first call. While
     * an instance exists, every other argument is ignored and only onAdLoaded or onAdLoading is
     * sent under the new methodName. The geometry strings must be decimal integers, or
     * Integer.valueOf throws from the constructor.
     */
    public static HWBannerViewV3 getInstance(Activity activity, String bannerKey, String position, String width,
                                           String height, String left, String top,int freshen,String type,String methodName) {
        if (showView == null) {
            synchronized (HWBannerView.class) {
                if (showView == null) {
                    showView = new HWBannerViewV3(activity, bannerKey, position, width, height, left, top,freshen,type,methodName);
                }
            }
        } else {
            if (hwBanner_loadFlag) {
                HWAdApi.getVivoAdCallBack().onAdLoaded("BANNERAD", methodName);
            } else {
                HWAdApi.getVivoAdCallBack().onAdLoading("BANNERAD", methodName);
            }
        }
        return showView;
    }

    /**
     * The order matters: closeAd, then initview, then displayAD. On this new object the view
     * fields are still null, so closeAd only resets the shared load flag before the new request
     * begins.
     */
    private HWBannerViewV3(Activity activity, String bannerKey, String position, String width,
                         String height, String left, String top,int freshen,String type,String methodName) {
        HUAWEI_BANNER_ID = bannerKey;
        this.activity = activity;
        this.position = position;
        this.width = Integer.valueOf(width);
        this.height = Integer.valueOf(height);
        this.left = Integer.valueOf(left);
        this.top = Integer.valueOf(top);
        this.fresh = freshen;
        this.type = type;
        this.methodName = methodName;
        closeAd();
        initview();
        displayAD();
    }

    /**
     * Builds the window parameters (gravity, focus flag, size, offsets, panel type), inflates the
     * layout found by name through ResourceManger, adds it to the window manager and finds the
     * BannerView inside it.
     */
    private void initview() {
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Matching is case-insensitive; a null or unknown position falls through and keeps CENTER.
        int gravity = Gravity.CENTER;
        if ("leftcenter".equalsIgnoreCase(position)) {
            gravity = Gravity.LEFT | Gravity.CENTER;
        } else if ("leftbottom".equalsIgnoreCase(position)) {
            gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if ("lefttop".equalsIgnoreCase(position)) {
            gravity = Gravity.LEFT | Gravity.TOP;
        } else if ("centerbottom".equalsIgnoreCase(position)) {
            gravity = Gravity.BOTTOM | Gravity.CENTER;
        } else if ("centertop".equalsIgnoreCase(position)) {
            gravity = Gravity.TOP | Gravity.CENTER;
        } else if ("center".equalsIgnoreCase(position)) {
            gravity = Gravity.CENTER;
        } else if ("righttop".equalsIgnoreCase(position)) {
            gravity = Gravity.RIGHT | Gravity.TOP;
        } else if ("rightbottom".equalsIgnoreCase(position)) {
            gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else if ("rightcenter".equalsIgnoreCase(position)) {
            gravity = Gravity.RIGHT | Gravity.CENTER;
        }
        wmParams.gravity = gravity;
        // The panel never takes key focus, so key input keeps going to the window behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        // type must be non-null. For "dp", values are scaled by density and truncated: width 320
        // at density 1.5 gives 480 px, and height 50 gives 75. Any value other than "dp" or "px"
        // leaves size and offsets at the LayoutParams defaults.
        if (type.equals("dp")) {
            wmParams.width = (int)(this.width * dm.density);
            wmParams.height = (int)(this.height * dm.density);
            wmParams.y = (int)(this.top * dm.density);
            wmParams.x = (int)(this.left * dm.density);
        } else if (type.equals("px")) {
            wmParams.width = this.width;
            wmParams.height = this.height;
            wmParams.y = this.top;
            wmParams.x = this.left;
        }


        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

        mFloatLayout = (LinearLayout) LayoutInflater.from(activity).inflate(ResourceManger.getId(activity, "R.layout.activity_banner_ad"),null);
        // Once the view is added here, the panel stays on screen until closeAd or onAdFailed
        // removes mFloatLayout again.
        mWindowManager.addView(mFloatLayout, wmParams);
        container = (BannerView)mFloatLayout.findViewById(ResourceManger.getId(activity, "R.id.banner_ad_container"));
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    }

    /**
     * Sets the ad id, the fixed 320x50 size, the refresh interval, the listener and the
     * personalisation option, then starts an asynchronous load whose result comes back through
     * this class's AdListener methods.
     */
    private void displayAD() {
        container.setAdId(HUAWEI_BANNER_ID);
        container.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
        if(fresh == -1) {
            // No refresh interval passed in: use the meta-data value, or 60 seconds by default
            String freshenMeat = HuaweiadUtils.getMetaData(activity,HUAWEIAD_BANNER_FRESHEN);
            // Example: with fresh -1, meta-data "30" gives 30 and empty meta-data gives 60; a
            // non-numeric value makes Integer.valueOf throw out of the constructor.
            if(!TextUtils.isEmpty(freshenMeat)){
                container.setBannerRefresh(Integer.valueOf(freshenMeat));
            }else {
                container.setBannerRefresh(60);
            }
        } else {
            container.setBannerRefresh(fresh);
        }

        container.setAdListener(this);
        RequestOptions requestOptions = HwAds.getRequestOptions();
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(activity);
        // HwAds request options are global to the SDK, so this choice also affects later requests
        // of other ad types: 0 when SharedInfoService reports personalised ads allowed, 1
        // otherwise.
        if(sharedInfoService.getIsPersonal()){ //个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(0).build());
        } else { //非个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(1).build());
        }

        // Any exception from loadAd is swallowed, so showAd and the onAdLoadApi report still run.
        try{
            container.loadAd(new AdParam.Builder().build());
        }catch (Exception e){

        }
        // container comes from findViewById in initview, so this reports onAdShowCheckFail only
        // when the layout had no banner container.
        showAd();
        HWAdApi.getVivoAdCallBack().onAdLoadApi("BANNERAD", methodName);
    }

    /**
     * Callback method invoked when an ad fails to be loaded.
     * You can use the parameter <i>errorCode</i> to learn the failure cause.
     *
     * @param errorCode Error code.
     */
    @Override
    public void onAdFailed(int errorCode) {
        // Reports the numeric error code as a string, then tears down the same way as closeAd,
        // except that the refresh interval is not reset.
        HWAdApi.getVivoAdCallBack().onNoAD("BANNERAD", errorCode + "", methodName);
        hwBanner_loadFlag = false;
        if(container!=null) {
            container.removeAllViews();
        }
        try {
            if (mFloatLayout != null) {
                // runOnUiThread runs the removal at once on the UI thread and posts it otherwise,
                // so the finally block may clear the fields before the panel is actually gone.
                activity.runOnUiThread(new Runnable(){

                    @Override
                    public void run() {
                        mWindowManager.removeViewImmediate(mFloatLayout);
                    }
                });
            }
        } catch (Exception ex) {
        } finally {
            // Clearing showView lets the next getInstance build a new banner rather than return
            // this failed one.
            showView = null;
            container = null;
        }
    }

    /**
     * Callback method invoked when an ad is loaded successfully.
     */
    @Override
    public void onAdLoaded() {
        // The banner already sits in the visible panel, so being ready and being presented are
        // reported together.
        hwBanner_loadFlag = true;
        HWAdApi.getVivoAdCallBack().onAdReady("BANNERAD", methodName);
        HWAdApi.getVivoAdCallBack().onADPresent("BANNERAD", methodName);
    }

    @Override
    public void onAdClosed() {
        // Reports the dismissal before teardown; closeAd then clears the shared instance.
        HWAdApi.getVivoAdCallBack().onADDismissed("BANNERAD", methodName);
        closeAd();
    }

    /**
     * Only reports a failed check; the banner is already shown by the panel itself.
     */
    public void showAd(){
        if(container==null){
            HWAdApi.getVivoAdCallBack().onAdShowCheckFail("BANNERAD", methodName);
        }
    }

    /**
     * Sets the refresh interval to 0, clears the banner's children, resets the load flag, removes
     * the panel on the UI thread and clears the shared instance. Failures while clearing the
     * banner are printed; failures while posting the removal are ignored.
     */
    public void closeAd() {
        try{
            if(container!=null) {
                container.setBannerRefresh(0);
                container.removeAllViews();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        hwBanner_loadFlag = false;
        try {
            if (mFloatLayout != null) {
                activity.runOnUiThread(new Runnable(){

                    @Override
                    public void run() {
                        mWindowManager.removeViewImmediate(mFloatLayout);
                    }
                });
            }
        } catch (Exception ex) {
        } finally {
            // Runs even if posting the removal throws, so the shared instance is always released.
            showView = null;
            container = null;
        }
    }
}
