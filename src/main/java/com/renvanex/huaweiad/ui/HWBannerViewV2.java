/*
 * Banner that takes an explicit width, height and top-left offset in dp or px instead of a named
 * position, and adds it over the activity's content. It keeps one static instance, reports status
 * on repeated getInstance calls, acts as its own SDK listener and drops the instance on failure or
 * close. It keeps its own loaded flag, and its teardown empties the container and detaches the
 * layout directly on the calling thread.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.renvanex.huaweiad.common.HuaweiadUtils;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.huaweiad.common.ResourceManger;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.banner.BannerView;

public class HWBannerViewV2 extends AdListener {
    private  final String HUAWEIAD_BANNER_FRESHEN="HUAWEIAD_BANNER_FRESHEN";
    /**
     * Separate from the first banner class's flag; true from onAdLoaded until a failure or close.
     */
    private  static  volatile boolean hwBanner_loadFlag;
    private BannerView container;
    private LinearLayout mFloatLayout;
    private Window mWindow;
    private  String methodName ="";

    private static volatile HWBannerViewV2 showView;

    private Activity activity;
    /**
     * banner广告ID
     */
    private String HUAWEI_BANNER_ID;
    /**
     * 视图控件宽度
     */
    private int width;
    /**
     * 视图控件高度
     */
    private int height;

    private int left;

    private int top;

    /**
     * Unit for the size and offsets: "dp" or "px".
     */
    private String type;

    private int fresh;




    private HWBannerViewV2(Activity activity, String hwBanner_id, String width, String height, String left,String top,int fresh,  String type,String method_name) {
        this.HUAWEI_BANNER_ID = hwBanner_id;
        this.activity = activity;
        this.width = Integer.valueOf(width);
        this.height = Integer.valueOf(height);
        this.left =Integer.valueOf(left);
        this.top = Integer.valueOf(top);
        this.fresh =fresh;
        this.type = type;
        this.methodName =method_name;
        // Called before getInstance stores this instance; with no views yet it only clears the
        // flag and showView.
        closeAd();
        initview();
        displayAD();

    }

    public static HWBannerViewV2 getInstance(final Activity activity, String hwBanner_id, String width, String height, String left,String top,int fresh,String type,String method_name) {
        if (showView == null) {
            // Locks on the HWBannerView class object, so it shares that lock with the first banner
            // class's getInstance.
            synchronized (HWBannerView.class) {
                if (showView == null) {
                    showView = new HWBannerViewV2(activity, hwBanner_id, width,height,left, top,fresh,type,method_name);
                }
            }

        }else {
            if(hwBanner_loadFlag){
                HWAdApi.getVivoAdCallBack().onAdLoaded(HWAdCallback.BANNERAD,method_name);
            }else{
                HWAdApi.getVivoAdCallBack().onAdLoading(HWAdCallback.BANNERAD,method_name);
            }
        }

        return showView;
    }

    private void initview() {

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams layoutParams = null;
        // dp values are scaled by screen density, so width 320 at density 3.0 gives 960 px and
        // left 10 gives a 30 px margin; px values pass through unchanged. Only these two type
        // strings build layout params.
        if (type.equals("dp")) {
            layoutParams = new LinearLayout.LayoutParams( (int) (width * dm.density), (int) (height * dm.density));
            layoutParams.setMargins( (int) (left * dm.density),  (int) (top * dm.density) , 0, 0);
        } else if (type.equals("px")) {
            layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.setMargins(left, top, 0, 0);
        }

        mWindow = activity.getWindow();
        mFloatLayout = (LinearLayout) LayoutInflater.from(activity).inflate(ResourceManger.getId(activity, "R.layout.activity_banner_ad"), null);
        // The container is looked up before the layout is attached, and it must be a BannerView
        // with id banner_ad_container.
        container = mFloatLayout.findViewById(ResourceManger.getId(activity, "R.id.banner_ad_container"));
        mWindow.addContentView(mFloatLayout, layoutParams);
    }

    private void displayAD() {

        container.setAdId(HUAWEI_BANNER_ID);
        // The requested ad size stays 320x50 whatever width and height were given; those only size
        // the layout slot.
        container.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);

        // -1 reads HUAWEIAD_BANNER_FRESHEN from meta-data and falls back to 60 when that entry is
        // absent or empty.
        if(fresh==-1){
            String time=HuaweiadUtils.getMetaData(activity,HUAWEIAD_BANNER_FRESHEN);
            if(!TextUtils.isEmpty(time)){
                container.setBannerRefresh(Integer.valueOf(time));
            }else{
                container.setBannerRefresh(60L);
            }
        }else{
            container.setBannerRefresh(fresh);
        }



        container.setAdListener(this);
        RequestOptions requestOptions = HwAds.getRequestOptions();
        // Sets the process-wide personalization option before the request: 0 when the stored
        // choice is personal, else 1.
        if(SharedInfoService.getInstance(activity).getIsPersonal()){
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(0).build());
        }else{
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(1).build());
        }
        AdParam adParam = new AdParam.Builder().build();
        // A load exception is printed and swallowed, so showAd and onAdLoadApi still run.
        try {
            container. loadAd(adParam);
        } catch ( Exception e) {
            e.printStackTrace();
        }
        showAd();
        HWAdApi.getVivoAdCallBack().onAdLoadApi(HWAdCallback.BANNERAD,methodName);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The ad failed to be loaded.
        hwBanner_loadFlag = false;
        // Unlike closeAd, this keeps mFloatLayout set; detach errors, such as a layout that was
        // already removed, are ignored.
        if (container != null)
            container.removeAllViews();
        try {
            // 把banner 从activity中清除
            if (mWindow != null && mFloatLayout != null) {
                ((ViewGroup) mFloatLayout.getParent()).removeView(mFloatLayout);
                mWindow.closeAllPanels();
            }
        } catch (Exception e) {
        }finally {
            // Clearing showView and container lets the next getInstance build a new banner, and
            // makes a later showAd on this object report a check failure.
            showView=null;
            container=null;
        }
        HWAdApi.getVivoAdCallBack().onNoAD(HWAdCallback.BANNERAD,errorCode+"",methodName);
    }


    @Override
    public void onAdLoaded() {
        hwBanner_loadFlag = true;
        HWAdApi.getVivoAdCallBack().onAdReady(HWAdCallback.BANNERAD,methodName);
        HWAdApi.getVivoAdCallBack().onADPresent(HWAdCallback.BANNERAD,methodName);
    }

    @Override
    public void onAdClosed() {
        // The user taps an ad and returns to your app.
        closeAd();
        HWAdApi.getVivoAdCallBack().onADDismissed(HWAdCallback.BANNERAD,methodName);
    }


    public void showAd() {
        // Checks the container rather than the layout, since closeAd and onAdFailed set the
        // container to null.
        if (container== null) {
            HWAdApi.getVivoAdCallBack().onAdShowCheckFail(HWAdCallback.BANNERAD,methodName);
        }

    }

    public void closeAd() {
        try {
            if (container !=null){
                // The refresh interval is set to 0 and the container emptied before the layout is
                // detached; every exception here is caught, so closeAd can be called again without
                // throwing.
                container.setBannerRefresh(0);
                container.removeAllViews();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        hwBanner_loadFlag = false;
        try {
            if (mWindow != null && mFloatLayout != null) {
                ((ViewGroup) mFloatLayout.getParent()).removeView(mFloatLayout);
                mWindow.closeAllPanels();
            }

        } catch (Exception e) {
        }finally {
            showView=null;
            container=null;
        }
    }
}
