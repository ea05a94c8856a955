package com.renvanex.huawei6;

import android.app.Activity;
import android.content.Intent;

import com.renvanex.huawei6.utils.PayEeventUtils;
import com.renvanex.huawei6.utils.PayTimer;
import com.renvanex.huawei6.utils.TipsDialogUtils;
import com.renvanex.huawei6.utils.TrackIdUtils;
import com.renvanex.huawei6.utils.YmnHuaweiReferrerUtils;
import com.renvanex.huawei6.utils.YmnHueweiVerifiedUtils;
import com.renvanex.fenleren.FenleRen;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.feature.protocol.YFunction;
import com.renvanex.fenleren.feature.protocol.YPlugin;
import com.renvanex.fenleren.util.Logger;
import com.huawei.hms.api.HuaweiApiClient;

import java.util.LinkedHashMap;

/**
 * 华为插件: 登录、支付、补单、游戏事件、实名认证、referrer 与 trackId
 */
@YPlugin(entrance = YPlugin.Entrance.ACTIVITY, strategy = YPlugin.Policy.FORCE)
public class HuaweiInterface extends YmnPluginWrapper {
    // 实名认证界面
    public static final int REQUEST_VERIFIED = 10027000;
    // 登录界面
    private static final int REQUEST_SIGN_IN = 10027001;
    // 支付界面
    private static final int REQUEST_PAY = 10027002;
    // 支付协议界面
    private static final int REQUEST_PAY_PROTOCOL = 10027005;

    private HuaWeiPay huaWeiPay;
    private HuaweiApiClient apiClient;

    @Override
    public String getPluginId() {
        return "27";
    }

    @Override
    public String getPluginName() {
        return "huawei";
    }

    @Override
    public String getSdkVersion() {
        return "6.0";
    }

    @Override
    public int getPluginVersion() {
        return 10;
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        HuaWeiLogin.getInstance().init(this);
        GameEvent.getInstance().init(this);
        PayEeventUtils.onInit(this);
        apiClient = new HuaweiApiClient();
        apiClient.connect(activity);
    }

    @Override
    public void onResume() {
        PayTimer.__fixNoPayCallbackBugBegin();
        PayTimer.__fixPayBugBegin();
        HuaWeiLogin.getInstance().checkOpenid();
    }

    @Override
    public void onDestroy() {
        apiClient.disconnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i("onActivityResult " + requestCode + " " + resultCode);
        if (requestCode == REQUEST_SIGN_IN) {
            HuaWeiLogin.getInstance().loginResult(data);
        } else if (requestCode == REQUEST_PAY) {
            PayTimer.__fixNoPayCallbackBugEnd();
            huaWeiPay.buyResult(data, getActivity());
        } else if (requestCode == REQUEST_PAY_PROTOCOL) {
            huaWeiPay.xieyiPay(data, getActivity());
        } else if (requestCode == REQUEST_VERIFIED) {
            YmnHueweiVerifiedUtils.getRealName(apiClient, this);
        }
    }

    @YFunction(name = "huawei_login")
    public void login() {
        HuaWeiLogin.getInstance().login();
    }

    @YFunction(name = "huawei_logout")
    public void logout() {
        HuaWeiLogin.getInstance().loginOut();
    }

    /**
     * @param orderMap client_callback: 下单参数的 JSON (YmnOrderInfo)
     */
    @YFunction(name = "huawei_pay")
    public void pay(final LinkedHashMap<String, String> orderMap) {
        FenleRen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TipsDialogUtils.getInstance().show(getActivity());
                huaWeiPay = new HuaWeiPay(HuaweiInterface.this, orderMap);
                huaWeiPay.isBillingSupported(getActivity());
            }
        });
    }

    @YFunction(name = "repair_order")
    public void repairOrder() {
        onRepairOrder(PayCallback.FROM_CLIENT);
    }

    @YFunction(name = "repair_order")
    public void repairOrder(String from) {
        onRepairOrder(from);
    }

    @YFunction(name = "huawei_game_begin")
    public void gameBegin() {
        GameEvent.getInstance().gameBegin();
    }

    @YFunction(name = "huawei_game_end")
    public void gameEnd() {
        GameEvent.getInstance().gameEnd();
    }

    @YFunction(name = "huawei_player_duration")
    public void playerDuration() {
        GameEvent.getInstance().gamePlayExtra();
    }

    @YFunction(name = "huawei_real_name")
    public void realName() {
        YmnHueweiVerifiedUtils.getRealName(apiClient, this);
    }

    @YFunction(name = "huawei_verified_real_name")
    public void verifiedRealName() {
        YmnHueweiVerifiedUtils.verifiedRealName(apiClient, this);
    }

    @YFunction(name = "huawei_referrer")
    public void referrer() {
        YmnHuaweiReferrerUtils.getReferrer(this);
    }

    @YFunction(name = "huawei_track_id")
    public void trackId() {
        TrackIdUtils.getTrackId(this);
    }

    /**
     * 环境检查通过后向华为下单
     */
    public void buyIntentWithPrice() {
        huaWeiPay.buyIntentWithPrice(getActivity());
    }

    /**
     * 补发全部未消耗的订单
     */
    public void onRepairOrder(String from) {
        new RepairOrder(new PayCallback(this, from)).repair(getActivity());
    }

    /**
     * 补发指定商品的未消耗订单
     */
    public void onRepairOrderWithProductId(String from, String productId) {
        new RepairOrder(new PayCallback(this, from)).repair(getActivity(), productId);
    }

    /**
     * 支付界面没有回调时的补单
     */
    public void onRepairOrderNoCallBack(String productId) {
        onRepairOrderWithProductId(PayCallback.FROM_PAY_NO_CALLBACK, productId);
    }

    /**
     * 登录成功后的补单
     */
    public void onLoginRepairOrder() {
        onRepairOrder(PayCallback.FROM_LOGIN);
    }
}
