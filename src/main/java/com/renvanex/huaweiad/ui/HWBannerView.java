/*
 * Puts one 320x50 dp banner over the activity's content at a named screen position and loads it,
 * acting as its own SDK listener. getInstance keeps a single instance in a static field: the first
 * call builds the layout, sets the refresh interval and request options and starts the load, while
 * later calls only report whether the last load succeeded. Load, failure and close events update a
 * static loaded flag and forward to the HWAdApi callback; failure and close also drop the
 * instance.
 */
package com.renvanex.huaweiad.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvanex.huaweiad.common.GravityUtils;
import com.renvanex.huaweiad.common.HuaweiadUtils;
import com.renvanex.huaweiad.common.ResourceManger;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.huaweiad.utils.UiHelper;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;
import com.huawei.hms.ads.banner.BannerView;

public class HWBannerView extends AdListener {
    /**
     * Static, so it outlives the instance; true only from onAdLoaded until the next failure or
     * close, and read by getInstance to choose between onAdLoaded and onAdLoading.
     */
    private  static  boolean  hwBanner_loadFlag;
    private  final  String HUAWEIAD_BANNER_FRESHEN="HUAWEIAD_BANNER_FRESHEN";
    private BannerView bannerView;
    /**
     * banner视图
     */
    private LinearLayout mFloatLayout;

    private Activity activity;
    /**
     * 渠道banner广告ID
     */
    private String huawei_banner_id;
    private Window mWindow;
    /**
     * The single live banner; closeAd and onAdFailed clear it so the next getInstance builds a new
     * one.
     */
    private static HWBannerView showView;
    private  String methodName ="";
    /**
     * 位置
     */
    private String position;
    /**
     * 边距值 x
     */
    private int x;
    /**
     * 边距值 y
     */
    private int y;


    /**
     * banner广告轮显时间
     */
    private int fresh;

    private HWBannerView(Activity activity, String banner_id, String position, String left_margin, String top_margin, int freshen,String method_name) {
        this.huawei_banner_id = banner_id;
        this.activity = activity;
        this.position = position;
        this.x = Integer.valueOf(left_margin);
        this.y = Integer.valueOf(top_margin);
        this.fresh =freshen;
        this.methodName =method_name;
        // Runs before getInstance stores this object, so resetting showView here cannot discard
        // the new instance; with no views built yet it only clears the loaded flag.
        closeAd();
        initview();
        displayAD();
    }

    public static HWBannerView getInstance(final Activity activity, String banner_id, String position, String left_margin, String top_margin,int freshen,String method_name) {
        if (showView == null) {
            synchronized (HWBannerView.class) {
                if (showView == null) {
                    showView = new HWBannerView(activity, banner_id, position, left_margin, top_margin,freshen,method_name);
                }
            }
        }else {
            // With a banner already present the new arguments are ignored and no request is made;
            // only the status is reported.
            if(hwBanner_loadFlag){
                HWAdApi.getVivoAdCallBack().onAdLoaded(HWAdCallback.BANNERAD,method_name);
            }else{
                HWAdApi.getVivoAdCallBack().onAdLoading(HWAdCallback.BANNERAD,method_name);
            }
        }
        return showView;
    }

    private void initview() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Logger.i("banner 的" + position);
         mWindow = activity.getWindow();
        // Case-insensitive match; an unknown or null position reaches the final else and centers
        // the banner, while "CenterBottom" gives BOTTOM|CENTER_HORIZONTAL.
        if (GravityUtils.LEFTCENTER.equalsIgnoreCase(position)) {
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        } else if (GravityUtils.LEFTBOTTOM.equalsIgnoreCase(position)) {
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if (GravityUtils.LEFTTOP.equalsIgnoreCase(position)) {
            params.gravity = Gravity.LEFT | Gravity.TOP;
        } else if (GravityUtils.CENTERBOTTOM.equalsIgnoreCase(position)) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if (GravityUtils.CENTERTOP.equalsIgnoreCase(position)) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else if (GravityUtils.CENTER.equalsIgnoreCase(position)) {
            params.gravity = Gravity.CENTER;
        }else if (GravityUtils.RIGHTTOP.equalsIgnoreCase(position)) {
            params.gravity = Gravity.TOP | Gravity.RIGHT;
        } else if (GravityUtils.RIGHTBOTTOM.equalsIgnoreCase(position)) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else if (GravityUtils.RIGHTCENTER.equalsIgnoreCase(position)) {
            params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        } else {
            params.gravity = Gravity.CENTER;
        }
        // Fixed at 320x50 dp to match the BANNER_SIZE_320_50 set in displayAD; at density 2.0 that
        // is 640x100 px.
        params.width = (int) UiHelper.dp2px(activity, 320);
        params.height = (int) UiHelper.dp2px(activity, 50);
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.y = y;
        params.x = x;
        mFloatLayout = (LinearLayout) LayoutInflater.from(activity).inflate(ResourceManger.getId(activity, "R.layout.activity_banner_ad"), null);
        // 内容视图里 WindowManager 的 gravity/x/y 不起作用: 换成 FrameLayout 的 gravity 和边距
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params.width, params.height, params.gravity);
        // 居中的方向上偏移只放在一侧的边距
        layoutParams.setMargins(x, y, (params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? 0 : x,
                (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL ? 0 : y);
        // Example with x=20 and y=10: rightbottom gives margins 20,10,20,10, so the banner sits 20
        // px from the right edge and 10 px from the bottom edge. centerbottom gives 20,10,0,10,
        // and because FrameLayout adds the left margin and subtracts the right one, the centered
        // banner moves 20 px right. The layout is added on top of the existing content.
        mWindow.addContentView(mFloatLayout, layoutParams);
        // The layout must hold a BannerView with id banner_ad_container; both the cast and
        // displayAD depend on it.
        bannerView = (BannerView) mFloatLayout.findViewById(ResourceManger.getId(activity, "R.id.banner_ad_container"));
        int vw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int vh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mFloatLayout.measure(vw, vh);
    }

    private void displayAD() {
        bannerView.setAdId(huawei_banner_id);

        // fresh -1 reads HUAWEIAD_BANNER_FRESHEN from meta-data and parses it as an integer, using
        // 60 when that entry is absent or empty.
        if(fresh==-1){
            String time=HuaweiadUtils.getMetaData(activity,HUAWEIAD_BANNER_FRESHEN);
            if(!TextUtils.isEmpty(time)){
                bannerView.setBannerRefresh(Integer.valueOf(time));
            }else{
                bannerView.setBannerRefresh(60L);
            }
        }else{
            bannerView.setBannerRefresh(fresh);
        }

        bannerView.setAdListener(this);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_320_50);
        RequestOptions requestOptions = HwAds.getRequestOptions();
        // Updates the process-wide HwAds request options before this request: a stored personal
        // choice sends setNonPersonalizedAd(0), otherwise 1.
        if(SharedInfoService.getInstance(activity).getIsPersonal()){
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(0).build());
        }else{
            HwAds.setRequestOptions(requestOptions.toBuilder().setNonPersonalizedAd(1).build());
        }

        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        // showAd only reports a check failure when mFloatLayout is null; onAdLoadApi then tells
        // the caller that the request was issued.
        showAd();
        HWAdApi.getVivoAdCallBack().onAdLoadApi(HWAdCallback.BANNERAD,methodName);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The ad failed to be loaded.
        hwBanner_loadFlag = false;
        // Detaching the layout is posted to the UI thread and its errors are ignored; the finally
        // block clears showView so the next getInstance builds a new banner.
        try {
            if (mFloatLayout != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) mFloatLayout.getParent()).removeView(mFloatLayout);
                    }
                });
            }
        } catch (Exception e) {
        }finally {
            showView=null;
            mFloatLayout=null;
        }
        HWAdApi.getVivoAdCallBack().onNoAD(HWAdCallback.BANNERAD,errorCode+"",methodName);
    }


    @Override
    public void onAdLoaded() {
        // There is no separate show step because the banner is already on screen, so one load
        // reports both ready and present.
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
        if ( mFloatLayout== null) {
            HWAdApi.getVivoAdCallBack().onAdShowCheckFail(HWAdCallback.BANNERAD,methodName);
        }
    }

    public void closeAd() {
        try {
            if (bannerView !=null){
                // The refresh interval is set to 0 before the layout is detached; an SDK exception
                // is printed and ignored, so closing always continues.
                bannerView.setBannerRefresh(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        hwBanner_loadFlag = false;
        try {
            if (mFloatLayout != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) mFloatLayout.getParent()).removeView(mFloatLayout);
                    }
                });
            }
        } catch (Exception e) {
        }finally {
            showView=null;
            mFloatLayout=null;
        }
    }


}
