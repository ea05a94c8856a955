/*
 * Exposes Huawei ad SDK features to a plugin framework: each @YFunction method is called by its
 * function name, reads an ad slot ID from metadata or takes one as an argument, and forwards to
 * HWAdApi along with that function name as a tag. The SDK is started only after privacy consent,
 * either in onInit or later in onContextChanged on the first Activity context, and the static
 * isInitSDK flag keeps onContextChanged from starting it again. Ad events come back asynchronously
 * through the callback field registered in onInit, which turns each event into a numeric action
 * code sent with sendResult. Protocol agreement and personalization choices are stored through
 * SharedInfoService and reported with their own codes.
 */
package com.renvanex.huaweiad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.renvanex.huaweiad.common.ShowDialogCallback;
import com.renvanex.huaweiad.ui.HWAdApi;
import com.renvanex.huaweiad.ui.HWAdCallback;
import com.renvanex.huaweiad.ui.ShowPermissionDialog;
import com.renvanex.huaweiad.utils.SharedInfoService;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.feature.protocol.YPlugin;
import com.renvanex.fenleren.util.Logger;
import com.renvanex.fenleren.util.cache.YmnSharedPreferencesUtils;
import com.huawei.hms.ads.HwAds;
import com.huawei.openalliance.ad.inter.HiAd;

import java.util.LinkedHashMap;

/**
 * The annotation declares the APPLICATION entrance and FORCE policy for this plugin; the four
 * getters below report fixed identity values.
 */
@YPlugin(entrance= YPlugin.Entrance.APPLICATION,strategy= YPlugin.Policy.FORCE)
public class HuaweiAdInterface extends YmnPluginWrapper {

    @Override
    public String getPluginId() {
        return "98";
    }

    @Override
    public String getPluginName() {
        return "huaweiad";
    }

    @Override
    public int getPluginVersion() {
        return 110;
    }

    @Override
    public String getSdkVersion() {
        // A fixed string; it is not read from the SDK at runtime.
        return "13.4.55.302";
    }


    /**
     * Metadata keys for getMetaData; the interstitial load and the four-argument native load take
     * the slot ID as an argument instead.
     */
    private final String HUAWEI_AD_APPID = "HUAWEI_AD_APPID";
    private final String HUAWEI_AD_BANNER_ID = "HUAWEI_AD_BANNER_ID";
    private final String HUAWEI_AD_INTERSTIAL_ID = "HUAWEI_AD_INTERSTIAL_ID";
    private final String HUAWEI_VIDEO_AD_ID = "HUAWEI_VIDEO_AD_ID";
    private final String HUAWEI_NATIVE_AD_ID = "HUAWEI_NATIVE_AD_ID";
    // 点击
    private static final int HUAWEI_AD_CLICK_ACTION = 98000;
    // 关闭
    private static final int HUAWEI_AD_CLOSE_ACTION = 98001;
    //错误
    private static final int HUAWEI_AD_ERROR_ACTION = 98002;
    // 展示
    private static final int HUAWEI_AD_SHOW_ACTION = 98003;
    // 准备中
    private static final int HUAWEI_AD_READY_ACTION = 98004;
    // 播放完成
    private static final int HUAWEI_AD_COMPLETION_ACTION = 98005;
    // 奖励校验回调
    private static final int HUAWEI_AD_VERIFIED_ACTION = 98006;
    // 已加载过
    private static final int HUAWEI_AD_LOADED_ACTION = 98007;
    // 加载中
    private static final int HUAWEI_AD_LOADING_ACTION = 98008;
    // 加载API调用
    private static final int HUAWEIAD_LOAD_API_ACTION = 98009;
    // 显示校验失败
    private static final int HUAWEI_AD_ChECK_FAIL_ACTION = 98010;
    // 显示API调用
    private static final int HUAWEI_AD_SHOW_API_ACTION = 98011;
    // 显示失败
    private static final int HUAWEI_AD_SHOW_FAIL_ACTION = 98012;

    // 协议及个性化设置结果
    private static final int HUAWEI_AD_AGREE = 98020;
    /**
     * These codes, along with HUAWEI_AD_AGREE, report consent and personalization outcomes to the
     * caller through sendResult.
     */
    private static final int HUAWEI_AD_NOT_AGREE = 98021;
    private static final int HUAWEI_AD_CHANNEL_INFO = 98022;
    private static final int HUAWEI_AD_SET_PERSONAL_SUCCESS = 98023;
    private static final int HUAWEI_AD_SET_PERSONAL_FAIL = 98024;

    //加载Banner广告
    private static final String HUAWEIAD_LOAD_BANNER = "huaweiad_load_banner";
    //加载Banner广告，增加参数 华为v2接口
    private static final String HUAWEIAD_LOAD_BANNERV2 = "huaweiad_load_bannerV2";
    //关闭Banner广告
    private static final String HUAWEIAD_CLOSE_BANNER = "huaweiad_close_banner";
    // 关闭 华为v2接口
    private static final String HUAWEIAD_CLOSE_BANNERV2 = "huaweiad_close_bannerV2";
    //加载激励广告
    private static final String HUAWEIAD_LOAD_VIDEO = "huaweiad_load_video";
    //显示激励广告
    private static final String HUAWEIAD_SHOW_VIDEO = "huaweiad_show_video";
    //关闭激励
    private static final String HUAWEIAD_CLOSE_VIDEO = "huaweiad_close_video";
    //加载原生广告
    private static final String HUAWEIAD_LOAD_NATIVE = "huaweiad_load_native";
    //加载原生广告 v2
    private static final String HUAWEIAD_LOAD_NATIVEV2 = "huaweiad_load_nativeV2";
    //显示原生广告
    private static final String HUAWEIAD_SHOW_NATIVE = "huaweiad_show_native";
    //显示原生广告 v2
    private static final String HUAWEIAD_SHOW_NATIVEV2 = "huaweiad_show_nativeV2";
    //关闭本地原生广告
    private static final String HUAWEIAD_CLOSE_NATIVE = "huaweiad_close_native";
    //关闭本地原生广告 v2
    private static final String HUAWEIAD_CLOSE_NATIVEV2 = "huaweiad_close_nativeV2";

    private static final String GET_HUAWEI_AGREE_PROTOCL = "get_huawei_agree_protocl";
    private static final String GET_HUAWEI_CHANNEL_INFO = "get_huawei_channel_info";
    /**
     * Callers must match this name exactly, including its full-width underscore character.
     */
    private static final String GET_HUAWEI_PROTOCL_DIALOG = "get_huawei_protocl＿dialog";
    private static final String GET_HUAWEI_UESER_PERMISSION = "get_huawei_ueser_permission";

    //加载插屏广告
    private static final String HUAWEIAD_LOAD_INTERSTITIAL = "huaweiad_load_interstitial";
    //显示插屏广告
    private static final String HUAWEIAD_SHOW_INTERSTITIAL = "huaweiad_show_interstitial";

    //设置是否获取个性化广告标
    private static final String SET_HUAWEIAD_PERSONAL = "set_huaweiad_personal";



    // 华为广告 sdk 是否已初始化
    private static volatile boolean isInitSDK = false;

    // 资源是否尚未初始化
    private static volatile boolean isFirst = true;

    @Override
    public void onInit(Context context) {
        // super.onInit runs first; the callback registration further down happens whether or not
        // consent was given, and the callback field already holds its instance because field
        // initializers run before any method.
        super.onInit(context);

        // Consent comes from YmnSharedPreferencesUtils; without it the SDK start is left to
        // onContextChanged.
        boolean isAgreeprivacy = YmnSharedPreferencesUtils.isAgreeprivacy();
        if (isAgreeprivacy) {
            HwAds.init(context);//初始化HMS sdk的广告能力
            HiAd.getInstance(context).initLog(true, Log.VERBOSE);    //初始化Log系统
            // Marking the SDK as started lets onContextChanged skip a second HwAds.init.
            isInitSDK = true;
        }

        // 设置广告的回调函数
        HWAdApi.setHuaweiAdCallBack(callback);
    }

    @Override
    public void onContextChanged(Context context) {
        // isFirst is static, so resource setup runs on the first context change in the process,
        // not once per instance.
        if (isFirst) {
            ResourceHelper.initResourceR(context);
            isFirst = false;
        }
        // 拿到Activity上下文、尚未初始化且用户已同意隐私协议时初始化广告sdk
        if (context instanceof Activity && !isInitSDK && YmnSharedPreferencesUtils.isAgreeprivacy()) {
            HwAds.init(context);//初始化HMS sdk的广告能力
            HiAd.getInstance(context).initLog(true, Log.VERBOSE);    //初始化Log系统
            isInitSDK = true;
        }
    }

    // 加载Banner广告
    @YFunction(name = HUAWEIAD_LOAD_BANNER)
    public void loadBanner(String align, String width, String height) {
        Logger.i("加载Banner广告");
        String bannerAdId = getMetaData(HUAWEI_AD_BANNER_ID);
        // The function name goes last as the tag for this load.
        HWAdApi.loadBannerAd(getActivity(), bannerAdId, align, width, height, HUAWEIAD_LOAD_BANNER);
    }
    /**
     * Shares its function name with the three-argument form; it passes fresh through and appends
     * ";fresh" to the tag, giving "huaweiad_load_banner;fresh".
     */
    @YFunction(name = HUAWEIAD_LOAD_BANNER)
    public void loadBanner(String align, String width, String height, String fresh) {
        String bannerAdId = getMetaData(HUAWEI_AD_BANNER_ID);
        Logger.i("加载Banner广告" + bannerAdId);
        HWAdApi.loadBannerAd(getActivity(), bannerAdId, align, width, height, fresh, HUAWEIAD_LOAD_BANNER + ";fresh");
    }
    // 增加华为v2接口
    @YFunction(name = HUAWEIAD_LOAD_BANNERV2)
    public void loadBanner(String align, String alignX, String alignY, String width, String height) {
        Logger.i("加载Banner广告V2");
        // API level 24 and above uses loadBannerAdV2; at 23 or below loadBannerAdV3 gets the same
        // values plus a leading fixed "lefttop". For example, SDK_INT 23 takes the V3 path. This
        // overload fixes the last layout value to "dp".
        if (Build.VERSION.SDK_INT > 23) {
            HWAdApi.loadBannerAdV2(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), align, alignX, alignY, width, height, "dp", HUAWEIAD_LOAD_BANNERV2);
        } else {
            HWAdApi.loadBannerAdV3(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), "lefttop", align, alignX, alignY, width, height, "dp", HUAWEIAD_LOAD_BANNERV2);
        }
    }
    @YFunction(name = HUAWEIAD_LOAD_BANNERV2)
    public void loadBanner(String align, String alignX, String alignY, String width, String height, String adType) {
        Logger.i("加载Banner广告V2");
        // Same split as the five-argument form, but the caller's adType replaces the fixed "dp".
        if (Build.VERSION.SDK_INT > 23) {
            HWAdApi.loadBannerAdV2(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), align, alignX, alignY, width, height, adType, HUAWEIAD_LOAD_BANNERV2);
        } else {
            HWAdApi.loadBannerAdV3(getActivity(), getMetaData(HUAWEI_AD_BANNER_ID), "lefttop", align, alignX, alignY, width, height, adType, HUAWEIAD_LOAD_BANNERV2);
        }
    }
    //    关闭Banner广告
    @YFunction(name = HUAWEIAD_CLOSE_BANNER)
    public void closeBanner() {
        Logger.i("关闭Banner广告");
        HWAdApi.closeBannerAd();
    }
    //增加 华为v2接口
    @YFunction(name = HUAWEIAD_CLOSE_BANNERV2)
    public void closeBannerV2() {
        Logger.i("closeBannerV2");
        // Uses the same API-level split as the V2 load, so a banner loaded through V2 is closed
        // through V2 and one loaded through V3 through V3.
        if (Build.VERSION.SDK_INT > 23) {
            HWAdApi.closeBannerAdV2();
        } else {
            HWAdApi.closeBannerAdV3();
        }
    }
    //    加载激励广告
    @YFunction(name = HUAWEIAD_LOAD_VIDEO)
    public void loadVideo() {
        Logger.i("加载激励广告");
        // Loading and showing are separate calls; showVideo passes only its tag, so which ad
        // appears is decided inside HWAdApi.
        HWAdApi.loadVideoAd(getActivity(), getMetaData(HUAWEI_VIDEO_AD_ID), HUAWEIAD_LOAD_VIDEO);
    }

    //    显示激励广告
    @YFunction(name = HUAWEIAD_SHOW_VIDEO)
    public void showVideo() {
        Logger.i("显示激励广告");
        HWAdApi.showVideoAd(HUAWEIAD_SHOW_VIDEO);
    }

    //    关闭激励
    @YFunction(name = HUAWEIAD_CLOSE_VIDEO)
    public void closeVideo() {
        Logger.i("关闭激励广告");
        HWAdApi.closeVideoAd();
    }

    //    加载本地原生广告
    @YFunction(name = HUAWEIAD_LOAD_NATIVE)
    public void loadNative(String align, String width, String height) {
        Logger.i("加载Native广告");
        HWAdApi.loadNativeAd(getActivity(), getMetaData(HUAWEI_NATIVE_AD_ID), align, width, height, HUAWEIAD_LOAD_NATIVE);
    }
    //    加载本地原生广告
    @YFunction(name = HUAWEIAD_LOAD_NATIVE)
    public void loadNative(String adId, String align, String width, String height) {
        // Unlike the three-argument form, the slot ID comes from the caller instead of metadata.
        Logger.i("加载Native广告");
        HWAdApi.loadNativeAd(getActivity(), adId, align, width, height, HUAWEIAD_LOAD_NATIVE);
    }

    //    加载原生广告 v2
    @YFunction(name = HUAWEIAD_LOAD_NATIVEV2)
    public void loadNativeV2(String width, String height) {
        Logger.i(" 加载Native广告V2");
        // The V2 form drops the alignment argument and fixes it to "leftcenter", using the
        // metadata slot ID.
        loadNative("leftcenter", width, height);
    }
    @YFunction(name = HUAWEIAD_LOAD_NATIVEV2)
    public void loadNativeV2(String adid, String width, String height) {
        Logger.i("不支持 加载Native广告V2");
        // With an explicit ID it goes through the four-argument loadNative, again with
        // "leftcenter" alignment.
        loadNative(adid, "leftcenter", width, height);
    }

    //    显示本地原生广告
    @YFunction(name = HUAWEIAD_SHOW_NATIVE)
    public void showNative() {
        Logger.i("显示Native广告 ");
        HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
    }
    //    显示本地原生广告
    @YFunction(name = HUAWEIAD_SHOW_NATIVE)
    public void showNative(String adid, String width, String height) {
        Logger.i("显示Native广告 showNative 3");
        // adid must be non-null because equals is called on it; width and height are not passed on
        // to HWAdApi.
        if (adid.equals("true")) {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        } else {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        }
    }
    //   显示本地原生广告
    @YFunction(name = HUAWEIAD_SHOW_NATIVE)
    public void showNative(String adid, String width, String height, String flag) {
        Logger.i("显示Native广告 showNative 4 ");
        // adid must be non-null here too; width, height and flag are not passed on.
        if (adid.equals("true")) {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        } else {
            HWAdApi.showNativeAd(HUAWEIAD_SHOW_NATIVE);
        }
    }

    //    显示原生广告 v2
    @YFunction(name = HUAWEIAD_SHOW_NATIVEV2)
    public void showNativeV2() {
        Logger.i(" 显示Native广告V2");
        // Each V2 show overload delegates to the showNative overload with the same arguments.
        showNative();
    }
    //    显示原生广告 v2
    @YFunction(name = HUAWEIAD_SHOW_NATIVEV2)
    public void showNativeV2(String adid, String width, String height) {
        Logger.i(" 显示Native广告V2");
        showNative(adid, width, height);
    }
    //    显示原生广告 v2
    @YFunction(name = HUAWEIAD_SHOW_NATIVEV2)
    public void showNativeV2(String adid, String width, String height, String flag) {
        Logger.i(" 显示Native广告V2");
        showNative(adid, width, height, flag);
    }

    //    关闭本地原生广告
    @YFunction(name = HUAWEIAD_CLOSE_NATIVE)
    public void closeNative() {
        Logger.i("关闭Native广告");
        HWAdApi.closeNativeAd();
    }

    //    关闭本地原生广告
    @YFunction(name = HUAWEIAD_CLOSE_NATIVEV2)
    public void closeNativeV2() {
        Logger.i("不支持 关闭Native广告");
        // Delegates to closeNative, so both close names end in HWAdApi.closeNativeAd.
        closeNative();
    }

    @YFunction(name = GET_HUAWEI_AGREE_PROTOCL)
    public void setGetHuaweiAgreeProtocl() {
        Logger.i("获取标识");
        // Reads the agreement flag kept in SharedInfoService, which is separate from the privacy
        // flag that gates the SDK start in onInit.
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(getActivity());
        if (sharedInfoService.getIsAgreeProtocol()) {
            // Reports 98020 when the stored agreement is true, otherwise 98021.
            sendResult(HUAWEI_AD_AGREE, "同意协议");
        } else {
            sendResult(HUAWEI_AD_NOT_AGREE, "不同意协议");
        }
    }

    @YFunction(name = GET_HUAWEI_CHANNEL_INFO)
    public void getChannel_info() {
        // Only logs; it sends no result, so no HUAWEI_AD_CHANNEL_INFO code is produced here.
        Logger.i("该方法已经无效");
    }

    @YFunction(name = GET_HUAWEI_PROTOCL_DIALOG)
    public void openDialog() {
        // The method returns right after show; the outcome reaches the caller later through one of
        // the two callbacks.
        ShowPermissionDialog showPermissionDialog = new ShowPermissionDialog(getActivity());
        showPermissionDialog.setCallback(new ShowDialogCallback() {
            // isCurrentView is ignored, and nothing is stored here; only the agreement code 98020
            // is sent.
            @Override
            public void okCallback(boolean isCurrentView) {
                // 回调给cp华为广告是否同意
                sendResult(HUAWEI_AD_AGREE, "同意协议");
            }

            // Cancelling sends 98021 and stores nothing.
            @Override
            public void cancelCallback() {
                // 回调给cp华为广告是否不同意
                sendResult(HUAWEI_AD_NOT_AGREE, "不同意协议");
            }
        });
        showPermissionDialog.show();
    }

    @YFunction(name = GET_HUAWEI_UESER_PERMISSION)
    public void getUserPermission() {
        // 华为广告同意协议
        HiAd.getInstance(getActivity()).enableUserInfo(true);
        // After enabling user info in the SDK, the agreement is persisted so a later
        // get_huawei_agree_protocl call reports 98020. This method does not call HwAds.init.
        SharedInfoService.getInstance(getActivity()).setIsAgreeProtocl(true);
        sendResult(HUAWEI_AD_AGREE, "同意协议");
    }

    //    加载插屏广告
    @YFunction(name = HUAWEIAD_LOAD_INTERSTITIAL)
    public void loadInterstitialAd(String adId) {
        Logger.i("loadInterstitialAd");
        // The slot ID comes from the caller; showInterstitialAd passes only its tag.
        HWAdApi.loadInterstitialAd(getActivity(), adId, HUAWEIAD_LOAD_INTERSTITIAL);
    }
    //    显示插屏广告
    @YFunction(name = HUAWEIAD_SHOW_INTERSTITIAL)
    public void showInterstitialAd() {
        Logger.i("showInterstitialAd");
        HWAdApi.showInterstitialAd(HUAWEIAD_SHOW_INTERSTITIAL);
    }

    //    设置华为广告是否获取个性化广告标
    @YFunction(name = SET_HUAWEIAD_PERSONAL)
    public void setPersoanal(LinkedHashMap<String, Object> map) {
        // A map without the key gets 98024 and changes nothing.
        if (map.containsKey("ad_personal_flag")) {
            // String.valueOf turns a Boolean false and the string "false" alike into "false"; any
            // other value, including a null entry (which becomes "null") or "0", turns
            // personalization on. For example {"ad_personal_flag": false} leads to
            // setIsPersonal(false) and then 98023.
            String adPersonal = String.valueOf(map.get("ad_personal_flag"));
            SharedInfoService sharedInfoService = SharedInfoService.getInstance(getActivity());
            if (adPersonal.equals("false")) {
                sharedInfoService.setIsPersonal(false);
            } else {
                sharedInfoService.setIsPersonal(true);
            }
            sendResult(HUAWEI_AD_SET_PERSONAL_SUCCESS, "设置成功");
        } else {
            sendResult(HUAWEI_AD_SET_PERSONAL_FAIL, "设置失败，传参没有ad_personal_flag");
        }
    }

    //华为广告回调类
    private HWAdCallback callback = new HWAdCallback() {
        //华为点击广告
        @Override
        public void onADClicked(String adId, String info) {
            // Each callback logs the event and forwards the ad ID and info as two strings under
            // its own code, here 98000 for a click.
            Logger.i("那种广告的点击" + adId);
            sendResult(HUAWEI_AD_CLICK_ACTION, adId, info);
        }

        //华为广告关闭
        @Override
        public void onADDismissed(String adId, String info) {
            Logger.i("那种广告的关掉" + adId);
            sendResult(HUAWEI_AD_CLOSE_ACTION, adId, info);
        }

        //华为广告错误
        @Override
        public void onNoAD(String adId, String errMessage, String extra) {
            Logger.i("那种广告的错误" + adId + "errMessage" + errMessage);
            // Errors join the ad ID and message with "|", so ID "banner" and message "timeout"
            // give "banner|timeout", with extra as the last argument under code 98002.
            sendResult(HUAWEI_AD_ERROR_ACTION, adId + "|" + errMessage, extra);
        }

        @Override
        public void onADPresent(String adId, String info) {
            Logger.i("那种广告的展示" + adId);
            // A shown ad goes out as 98003.
            sendResult(HUAWEI_AD_SHOW_ACTION, adId, info);
        }

        //广告准备状态回调
        @Override
        public void onAdReady(String adId, String info) {
            Logger.i("那种广告的准备" + adId);
            // 98004 marks an ad ready to show, which callers can wait for before calling a show
            // function.
            sendResult(HUAWEI_AD_READY_ACTION, adId, info);
        }

        //广告播放完成回调
        @Override
        public void onAdCompletion(String adId, String info) {

            Logger.i("那种广告的播放完成" + adId);
            sendResult(HUAWEI_AD_COMPLETION_ACTION, adId, info);
        }

        //激励广告奖励校验回调
        @Override
        public void onRewardVerifyAd(String adId, String info) {

            Logger.i("那种广告的奖励校验" + adId);
            // Reward verification is reported separately from playback completion (98005), as
            // 98006.
            sendResult(HUAWEI_AD_VERIFIED_ACTION, adId, info);
        }

        // 华为广告已加载过
        @Override
        public void onAdLoaded(String adId, String info) {
            Logger.i("那种广告的已加载过" + adId);
            // 98007 and 98008 report loads that found an ad already loaded or still loading.
            sendResult(HUAWEI_AD_LOADED_ACTION, adId, info);
        }

        // 华为广告正在加载中
        @Override
        public void onAdLoading(String adId, String info) {
            Logger.i("那种广告的正在加载中" + adId);
            sendResult(HUAWEI_AD_LOADING_ACTION, adId, info);
        }

        // 华为广告调用加载api
        @Override
        public void onAdLoadApi(String adId, String info) {
            Logger.i("那种广告的调起加载api" + adId);
            // 98009 and 98011 report that the load or show API was reached, separate from the
            // final outcome.
            sendResult(HUAWEIAD_LOAD_API_ACTION, adId, info);
        }

        // 华为广告显示校验失败
        @Override
        public void onAdShowCheckFail(String adId, String info) {
            Logger.i("那种广告的显示校验失败" + adId);
            // 98010 reports a failed check before showing, separate from the show failure below.
            sendResult(HUAWEI_AD_ChECK_FAIL_ACTION, adId, info);
        }

        // 华为广告调用广告显示api
        @Override
        public void onAdShowApi(String adId, String info) {
            Logger.i("那种广告的显示api调用" + adId);
            sendResult(HUAWEI_AD_SHOW_API_ACTION, adId, info);
        }

        // 华为广告调用广告显示失败
        @Override
        public void onAdShowFail(String adId, String errMessage, String extra) {
            Logger.i("那种广告的显示失败" + adId + errMessage);
            // Uses the same "adId|errMessage" joining as onNoAD, but under code 98012.
            sendResult(HUAWEI_AD_SHOW_FAIL_ACTION, adId + "|" + errMessage, extra);
        }
    };
}
