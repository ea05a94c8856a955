/*
 * Loads one native ad and shows it inside a floating panel window over an Activity, reporting
 * through HWAdApi callbacks under the tag "NATIVAD". getInstance builds the shared instance. Its
 * constructor adds a wrap-content panel at the requested gravity and offset, then starts the
 * request; the loaded-ad listener only stores the ad and sets the load flag. showAd must be called
 * after that to build a view that matches the ad's creative type and place it in the panel.
 * closeAd, reached from a failed load, a click or the view's close listener, destroys the ad,
 * removes the panel and clears the shared instance.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvanex.huaweiad.common.ResourceManger;
import com.renvanex.huaweiad.utils.HWNativeViewFactory;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.openalliance.ad.inter.HiAd;

public class HWNativeView {
    private static final String TAG = HWNativeView.class.getSimpleName();
    /**
     * Shared instance: set by getInstance and cleared by closeAd.
     */
    private static volatile HWNativeView showView;
    /**
     * True from onNativeAdLoaded until closeAd; showAd needs it along with a non-null nativeAd.
     */
    private static volatile boolean hwNativeloadFlag = false;

    private String huawei_native_id;

    private Activity activity;

    private LinearLayout container;

    private String methodName = "";

    /**
     * Filled by the loaded-ad listener and read by showAd; destroyed and cleared by closeAd.
     */
    private NativeAd nativeAd = null;

    private LinearLayout mFloatLayout;
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;

    private String position;

    /**
     * Panel offsets in pixels, taken as given with no density scaling.
     */
    private int x;
    private int y;

    /**
     * Creates the instance on the first call; otherwise every argument but methodName is ignored
     * and only the load status is reported. The offset strings must be decimal integers, or the
     * constructor throws.
     */
    public static HWNativeView getInstance(Activity activity, String nativKey, String position, String xoffset,
                                           String yoffset, String methodName) {
        if (showView == null) {
            synchronized (HWBannerView.class) {
                if (showView == null) {
                    showView = new HWNativeView(activity, nativKey, position, xoffset, yoffset, methodName);
                }
            }
        } else {
            if (hwNativeloadFlag) {
                HWAdApi.getVivoAdCallBack().onAdLoaded("NATIVAD", methodName);
            } else {
                HWAdApi.getVivoAdCallBack().onAdLoading("NATIVAD", methodName);
            }
        }
        return showView;
    }

    /**
     * Unlike the banner, nothing is cleared first; the panel is added and the request starts at
     * once.
     */
    private HWNativeView(Activity activity, String nativeKey, String position, String xoffset,
                         String yoffset, String methodName) {
        this.huawei_native_id = nativeKey;
        this.activity = activity;
        this.position = position;
        this.x = Integer.valueOf(xoffset);
        this.y = Integer.valueOf(yoffset);
        this.methodName = methodName;
        initview();
        displayAD();
    }

    /**
     * Same position mapping as the banner, with no explicit "center" case; it falls to the CENTER
     * default. The panel wraps its content instead of taking a set size.
     */
    private void initview() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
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
        } else if ("righttop".equalsIgnoreCase(position)) {
            gravity = Gravity.RIGHT | Gravity.TOP;
        } else if ("rightbottom".equalsIgnoreCase(position)) {
            gravity = Gravity.RIGHT | Gravity.BOTTOM;
        } else if ("rightcenter".equalsIgnoreCase(position)) {
            gravity = Gravity.RIGHT | Gravity.CENTER;
        }
        wmParams.gravity = gravity;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;

        wmParams.y = y;
        wmParams.x = x;
        mFloatLayout = (LinearLayout) LayoutInflater.from(activity).inflate(ResourceManger.getId(activity, "R.layout.activity_native"), null);
        // From here on the panel stays on screen, even while empty, until closeAd removes it.
        mWindowManager.addView(mFloatLayout, wmParams);
        container = (LinearLayout) mFloatLayout.findViewById(ResourceManger.getId(activity, "R.id.native_ad_container"));
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    }

    /**
     * Turns on user info in HiAd (an error there is only printed), sets the listeners and ad
     * options, applies the personalisation switch and starts an asynchronous load.
     */
    private void displayAD() {
        try {
            HiAd.getInstance(activity).enableUserInfo(true);
        } catch (Exception e ) {
            e.printStackTrace();
        }

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(activity, huawei_native_id);
        // Only stores the ad and sets the flag; nothing is shown until showAd is called.
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                hwNativeloadFlag = true;
                HWNativeView.this.nativeAd = nativeAd;
                HWAdApi.getVivoAdCallBack().onAdReady("NATIVAD", methodName);
            }
        }).setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "Native ad createType is " );
            }

            @Override
            public void onAdFailed(int errorCode) {
                // A failed load removes the empty panel and clears the instance before reporting.
                closeAd();
                HWAdApi.getVivoAdCallBack().onNoAD("NATIVAD", errorCode+"", methodName);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked() ;
                Logger.i("showAd--onAdClicked-->");
                // A click reports first, then tears down the panel and the ad.
                HWAdApi.getVivoAdCallBack().onADClicked("NATIVAD", methodName);
                closeAd();
            }
        });

        // Configure the video playback parameters.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setClickToFullScreenRequested(false).setStartMuted(true)
                .build();

        // Sets the choices position, the muted video set-up and a request for several images, then
        // builds the loader.
        NativeAdLoader nativeAdLoader = builder.setNativeAdOptions(new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                // Set video configuration using NativeAdConfiguration.Builder.
                .setVideoConfiguration(videoConfiguration)
                // Set whether to request multiple images.
                .setRequestMultiImages(true).build()).build();
        RequestOptions requestOptions = HwAds.getRequestOptions();
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(activity);
        // Global switch for all later requests: 0 for personalised ads, 1 for non-personalised
        // ones.
        if(sharedInfoService.getIsPersonal()){ //个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(0).build());
        } else { //非个性化广告
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(1).build());
        }
        nativeAdLoader.loadAd(new AdParam.Builder().build());
        // Sent right after the request starts, before any load result comes back.
        HWAdApi.getVivoAdCallBack().onAdLoadApi("NATIVAD", methodName);
    }

    /**
     * Does nothing, not even a callback, if called before the ad has loaded. For a creative type
     * with no matching layout, it only logs and the panel stays empty.
     */
    public void showAd(final String methodName){
        if(nativeAd!=null && hwNativeloadFlag){
            View view = createNativeView(nativeAd, container, new HWNativeViewFactory.OnCloseListener() {
                @Override
                public void onClose() {
                    HWAdApi.getVivoAdCallBack().onADDismissed("NATIVAD", methodName);
                    closeAd();
                }
            });
            if (view != null) {
                // Earlier children are removed so that a repeated showAd replaces the view rather
                // than adding a second one.
                container.removeAllViews();
                container.addView(view);
                HWAdApi.getVivoAdCallBack().onAdShowApi("NATIVAD", methodName);
                HWAdApi.getVivoAdCallBack().onADPresent("NATIVAD", methodName);
            }else{
                Logger.i("showAd---->");
            }
        }
    }


    /**
     * Chooses a factory layout by creative type: 2 or 102 image-only; 3 or 6 medium; 103 or 106
     * with a download button; 7 or 107 small image; 8 or 108 three images.
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup parentView, HWNativeViewFactory.OnCloseListener onCloseListener) {
        int createType = nativeAd.getCreativeType();
        Log.i(TAG, "Native ad createType is " + createType);
        if (createType == 2 || createType == 102) {
            return HWNativeViewFactory.createImageOnlyAdView(nativeAd, parentView, onCloseListener);
        } else if (createType == 3 || createType == 6) {
            return HWNativeViewFactory.createMediumAdView(nativeAd, parentView, onCloseListener);
        } else if (createType == 103 || createType == 106) {
            return HWNativeViewFactory.createAppDownloadButtonAdView(nativeAd, parentView, onCloseListener);
        } else if (createType == 7 || createType == 107) {
            return HWNativeViewFactory.createSmallImageAdView(nativeAd, parentView, onCloseListener);
        } else if (createType == 8 || createType == 108) {
            return HWNativeViewFactory.createThreeImagesAdView(nativeAd, parentView, onCloseListener);
        }
        // Any other creative type returns null, which showAd treats as nothing to show.
        return null;
    }


    /**
     * Resets the flag, destroys the ad, clears the container, then removes the panel on the UI
     * thread. Errors in the first two steps are printed, and errors while posting the removal are
     * ignored.
     */
    public void closeAd(){
        hwNativeloadFlag = false;
        try{
            if(nativeAd!=null) {
                nativeAd.destroy();
            }
            if(container!=null) {
                container.removeAllViews();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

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
            // Runs even if posting the removal throws, so getInstance can always build a new
            // native ad after this.
            showView = null;
            container = null;
            nativeAd = null;
        }
    }

}
