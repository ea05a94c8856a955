package com.renvanex.huaweiad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.renvanex.fenleren.FenleRen;
import com.renvanex.fenleren.utilslib.cache.SharedPreferencesUtils;
import com.renvanex.huaweiad.ui.HWAdApi;
import com.renvanex.huaweiad.ui.HWAdCallback;
import com.renvanex.huaweiad.utils.SharedInfoService;

import org.cocos2dx.cpp.GameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/** 华为广告插件, 游戏经 FenleRen.callFunction 调用, 结果回到 AppActivity (hdpi: 1dp = 1.5px) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class HuaweiAdTest {
    private GameActivity activity;
    private List<String> results;

    @Before
    public void launch() {
        activity = GameActivity.launch();
        results = activity.results;
        results.clear();
    }

    @After
    public void reset() {
        HwAds.failureCode = 0;
        NativeAdLoader.creativeType = 2;
    }

    private void expect(String... expected) {
        assertEquals(Arrays.asList(expected), results);
        results.clear();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View banner() {
        return activity.findViewById(activity.getResources().getIdentifier("banner_ad_container", "id", activity.getPackageName()));
    }

    private FrameLayout.LayoutParams bannerPlace() {
        return (FrameLayout.LayoutParams) ((View) banner().getParent()).getLayoutParams();
    }

    private void clickDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void privacyAgreementDialogPermissionAndPersonalFlag() {
        FenleRen.callFunction("get_huawei_agree_protocl");
        expect("98021 不同意协议");
        FenleRen.callFunction("get_huawei_protocl＿dialog");
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        FenleRen.callFunction("get_huawei_agree_protocl");
        expect("98021 不同意协议", "98021 不同意协议");
        FenleRen.callFunction("get_huawei_protocl＿dialog");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        FenleRen.callFunction("get_huawei_agree_protocl");
        expect("98020 同意协议", "98020 同意协议");

        FenleRen.callFunction("get_huawei_protocl＿dialog");
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        FenleRen.callFunction("get_huawei_ueser_permission");
        FenleRen.callFunction("get_huawei_agree_protocl");
        expect("98021 不同意协议", "98020 同意协议", "98020 同意协议");

        LinkedHashMap<String, Object> flag = new LinkedHashMap<>();
        flag.put("ad_personal_flag", false);
        FenleRen.callFunction("set_huaweiad_personal", flag);
        assertFalse(SharedInfoService.getInstance(activity).getIsPersonal());
        FenleRen.callFunction("set_huaweiad_personal", new LinkedHashMap<String, Object>());
        expect("98023 设置成功", "98024 设置失败，传参没有ad_personal_flag");
        flag.put("ad_personal_flag", "true");
        FenleRen.callFunction("set_huaweiad_personal", flag);
        assertTrue(SharedInfoService.getInstance(activity).getIsPersonal());
    }

    @Test
    public void adSdkStartsOnlyAfterPrivacyAgreement() throws Exception {
        Field initSdk = HuaweiAdInterface.class.getDeclaredField("isInitSDK");
        initSdk.setAccessible(true);
        initSdk.set(null, false);
        GameActivity.launch();
        assertFalse((Boolean) initSdk.get(null));
        SharedPreferencesUtils.put("ymn_agree_privacy", "true");
        GameActivity.launch();
        assertTrue((Boolean) initSdk.get(null));
    }

    @Test
    public void bannerV1LoadsAtItsPlaceClosesAndFails() {
        FenleRen.callFunction("huaweiad_load_banner", "leftbottom", "10", "20");
        expect("98009 BANNERAD|huaweiad_load_banner");
        idle();
        expect("98004 BANNERAD|huaweiad_load_banner", "98003 BANNERAD|huaweiad_load_banner");
        FrameLayout.LayoutParams place = bannerPlace();
        assertEquals(Gravity.LEFT | Gravity.BOTTOM, place.gravity);
        assertEquals(Arrays.asList(480, 75, 10, 20), Arrays.asList(place.width, place.height, place.leftMargin, place.bottomMargin));
        FenleRen.callFunction("huaweiad_close_banner");
        assertNull(banner());

        // 居中: 偏移离开中心
        FenleRen.callFunction("huaweiad_load_banner", "center", "40", "60");
        idle();
        results.clear();
        View content = activity.findViewById(android.R.id.content);
        View centred = (View) banner().getParent();
        assertEquals((content.getWidth() - centred.getWidth()) / 2 + 40, centred.getLeft());
        assertEquals((content.getHeight() - centred.getHeight()) / 2 + 60, centred.getTop());
        FenleRen.callFunction("huaweiad_close_banner");

        HwAds.failureCode = 3;
        FenleRen.callFunction("huaweiad_load_banner", "center", "0", "0", "30");
        assertTrue(banner() != null);
        idle();
        expect("98009 BANNERAD|huaweiad_load_banner;fresh", "98002 BANNERAD|3|huaweiad_load_banner;fresh");
        assertNull(banner());
    }

    @Test
    public void bannerV2LoadsInDpAndPxAndCloses() {
        FenleRen.callFunction("huaweiad_load_bannerV2", "320", "50", "10", "20", "30");
        idle();
        expect("98009 BANNERAD|huaweiad_load_bannerV2", "98004 BANNERAD|huaweiad_load_bannerV2", "98003 BANNERAD|huaweiad_load_bannerV2");
        FrameLayout.LayoutParams place = bannerPlace();
        assertEquals(Arrays.asList(480, 75, 15, 30), Arrays.asList(place.width, place.height, place.leftMargin, place.topMargin));
        FenleRen.callFunction("huaweiad_close_bannerV2");
        assertNull(banner());

        FenleRen.callFunction("huaweiad_load_bannerV2", "320", "50", "10", "20", "30", "px");
        idle();
        place = bannerPlace();
        assertEquals(Arrays.asList(320, 50, 10, 20), Arrays.asList(place.width, place.height, place.leftMargin, place.topMargin));
        FenleRen.callFunction("huaweiad_close_bannerV2");
        assertNull(banner());
    }

    @Test
    public void nativeLoadsShowsEachCreativeTypeAndCloses() {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        int[][] typeImagesButtons = {{2, 1, 0}, {3, 1, 0}, {103, 1, 1}, {7, 1, 0}, {8, 3, 0}};
        for (int[] type : typeImagesButtons) {
            NativeAdLoader.creativeType = type[0];
            FenleRen.callFunction("huaweiad_load_native", "center", "0", "0");
            idle();
            FenleRen.callFunction("huaweiad_show_native");
            expect("98009 NATIVAD|huaweiad_load_native", "98004 NATIVAD|huaweiad_load_native",
                    "98011 NATIVAD|huaweiad_show_native", "98003 NATIVAD|huaweiad_show_native");
            ViewGroup window = (ViewGroup) windows.getViews().get(windows.getViews().size() - 1);
            assertEquals(type[1], count(window, ImageView.class));
            assertEquals(type[2], count(window, Button.class));
            ArrayList<View> close = new ArrayList<>();
            window.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_TEXT);
            close.get(0).performClick();
            expect("98001 NATIVAD|huaweiad_show_native");
            assertFalse(windows.getViews().contains(window));
        }
    }

    private static int count(View view, Class<?> type) {
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return n;
    }

    @Test
    public void interstitialShowBeforeLoadFailsThenLoadsAndShows() {
        FenleRen.callFunction("huaweiad_load_interstitial", "testinterstitial");
        FenleRen.callFunction("huaweiad_show_interstitial");
        expect("98002 INTERSTIALAD|没有加载广告|huaweiad_show_interstitial");
        idle();
        results.clear();

        FenleRen.callFunction("huaweiad_load_interstitial", "testinterstitial");
        idle();
        expect("98007 INTERSTIALAD|huaweiad_load_interstitial");
        FenleRen.callFunction("huaweiad_show_interstitial");
        idle();
        expect("98011 INTERSTIALAD|huaweiad_show_interstitial");
    }

    @Test
    public void videoLoadsShowsRewardsAndCloses() {
        FenleRen.callFunction("huaweiad_show_video");
        FenleRen.callFunction("huaweiad_load_video");
        FenleRen.callFunction("huaweiad_show_video"); // 加载结果之前
        idle();
        FenleRen.callFunction("huaweiad_load_video");
        expect("98009 VIDEO|huaweiad_load_video", "98010 VIDEO|huaweiad_show_video",
                "98004 VIDEO|huaweiad_load_video", "98007 VIDEO|huaweiad_load_video");
        FenleRen.callFunction("huaweiad_show_video");
        idle();
        expect("98011 VIDEO|huaweiad_show_video", "98003 VIDEO|huaweiad_show_video",
                "98005 VIDEO|huaweiad_show_video", "98006 VIDEO|huaweiad_show_video", "98001 VIDEO|huaweiad_show_video");
        FenleRen.callFunction("huaweiad_show_video");
        idle();
        expect("98010 VIDEO|huaweiad_show_video");
        FenleRen.callFunction("huaweiad_close_video");
        FenleRen.callFunction("huaweiad_show_video");
        FenleRen.callFunction("huaweiad_load_video");
        expect("98009 VIDEO|huaweiad_load_video");
        FenleRen.callFunction("huaweiad_close_video");
    }

    @Test
    public void callbackResultCodes() {
        HWAdCallback callback = HWAdApi.getVivoAdCallBack();
        callback.onADClicked("A", "f");
        callback.onADDismissed("A", "f");
        callback.onNoAD("A", "e", "f");
        callback.onADPresent("A", "f");
        callback.onAdReady("A", "f");
        callback.onAdCompletion("A", "f");
        callback.onRewardVerifyAd("A", "f");
        callback.onAdLoaded("A", "f");
        callback.onAdLoading("A", "f");
        callback.onAdLoadApi("A", "f");
        callback.onAdShowCheckFail("A", "f");
        callback.onAdShowApi("A", "f");
        callback.onAdShowFail("A", "e", "f");
        expect("98000 A|f", "98001 A|f", "98002 A|e|f", "98003 A|f", "98004 A|f", "98005 A|f", "98006 A|f",
                "98007 A|f", "98008 A|f", "98009 A|f", "98010 A|f", "98011 A|f", "98012 A|e|f");
    }
}
