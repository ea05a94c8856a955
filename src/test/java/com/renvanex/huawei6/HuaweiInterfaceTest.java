package com.renvanex.huawei6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.renvanex.datafunsdk.FileHelper;
import com.renvanex.datafunsdk.InsidePaths;
import com.renvanex.fenleren.FenleRen;
import com.renvanex.huawei6.bean.SignInCenter;

import org.cocos2dx.cpp.GameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.PayDelivery;
import standin.StandInServer;

/** The Huawei plugin called as the game calls it (AppActivity, FenleRen), on the HMS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiInterfaceTest {
    private static final AuthHuaweiId MINOR = new AuthHuaweiId("open-1", "玩家一", 0);
    private static final AuthHuaweiId ADULT = new AuthHuaweiId("open-2", "玩家二", 1);

    private StandInServer server;
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        HuaweiIdAuthManager.setSignedInAccount(null);
        IapClient.reset();
        SignInCenter.get().savePalyer(null);
        Field login = HuaWeiLogin.class.getDeclaredField("huaWeiLogin");
        login.setAccessible(true);
        login.set(null, null);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        idle();
        activity.results.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(StandInServer.SETTING);
    }

    @Test
    public void loginLogoutAndAccountCheck() {
        FenleRen.callFunction("huawei_logout");
        assertNotNull(await(108));

        FenleRen.callFunction("huawei_login");
        idle();
        Intent page = started(10027001);
        assertEquals(HuaweiIdAuthService.SIGN_IN_PAGE, page.getAction());
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, HuaweiIdAuthManager.signInPageResult(2012, null));
        assertTrue(await(106).startsWith("2012|"));
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, new Intent());
        assertEquals("SignIn result is empty", await(105));

        FenleRen.callFunction("huawei_login");
        idle();
        page = started(10027001);
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, HuaweiIdAuthManager.signInPageResult(0, MINOR));
        JsonObject player = JsonParser.parseString(await(102)).getAsJsonObject();
        assertEquals("player-open-1", player.get("uid").getAsString());
        assertEquals("open-1", player.get("openId").getAsString());
        assertEquals("玩家一", player.get("uname").getAsString());
        assertEquals("v10", player.get("version").getAsString());
        assertEquals("FROM_LOGIN", await(201));

        // 回到游戏时帐号已换
        HuaweiIdAuthManager.setSignedInAccount(ADULT);
        controller.pause().resume();
        assertEquals("107|登出成功，请重新登录", await(107));

        activity.results.clear();
        FenleRen.callFunction("huawei_logout");
        assertEquals("登出成功", await(107));
        assertNull(HuaweiIdAuthManager.getSignedInAccount());
    }

    @Test
    public void paidPurchaseIsDeliveredSignedThenConsumed() throws Exception {
        HuaweiIdAuthManager.setSignedInAccount(MINOR);
        IapClient.setPaid(true);
        pay("A1");
        finishPayPage();
        JsonObject done = JsonParser.parseString(await(200)).getAsJsonObject();
        assertEquals("A1", done.get("orderNo").getAsString());
        assertEquals("|消耗成功|FROM_PAY", done.get("other").getAsString());

        PayDelivery.Posted posted = server.pay.posted.get(0);
        assertEquals("POST", posted.method);
        Map<String, String> form = posted.form;
        assertEquals("3.0", form.get("version"));
        assertEquals("A1", JsonParser.parseString(JsonParser.parseString(form.get("inAppPurchaseData"))
                .getAsJsonObject().get("developerPayload").getAsString()).getAsJsonObject().get("order_no").getAsString());
        // sign = md5(inAppPurchaseData=..&inAppSignature=..&version=3.0&secret)
        String signed = "inAppPurchaseData=" + form.get("inAppPurchaseData") + "&inAppSignature="
                + form.get("inAppSignature") + "&version=3.0&YOUR_HUAWEI_PAY_SECRET";
        assertEquals(md5(signed), form.get("sign"));

        // 已消耗: 没有可补的订单
        FenleRen.callFunction("repair_order");
        assertEquals("FROM_CLIENT", await(201));
    }

    /** The pay run's events reach the datafun pipeline (the launch upload has emptied it before). */
    @Test
    public void payRunLeavesItsPayEventsInDatafun() throws Exception {
        HuaweiIdAuthManager.setSignedInAccount(MINOR);
        IapClient.setPaid(true);
        pay("A2");
        finishPayPage();
        await(200);
        List<Integer> expected = List.of(21300, 21301, 21320, 21321, 20140, 20150, 21340, 21341);
        List<Integer> points = new ArrayList<>();
        for (int i = 0; i < 100 && !points.containsAll(expected); i++) {
            Thread.sleep(50);
            points = payEvents();
        }
        assertTrue(points.toString(), points.containsAll(expected));
    }

    private static List<Integer> payEvents() {
        List<Integer> points = new ArrayList<>();
        File db = new File(FileHelper.getInsidePath(InsidePaths.insideDir), "datafun.db");
        if (db.exists()) {
            try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = d.rawQuery("SELECT point_id FROM datafun_event", null)) {
                while (c.moveToNext()) {
                    points.add(c.getInt(0));
                }
            }
        }
        return points;
    }

    @Test
    public void payResults() {
        // 未登录华为帐号
        pay("A2");
        assertEquals("212", await(201));

        // 未支付离开支付界面: 没有可补的订单, 支付取消
        HuaweiIdAuthManager.setSignedInAccount(MINOR);
        pay("A3");
        finishPayPage();
        assertTrue(await(202).startsWith("FROM_PAY_BUYRESULT_CALCEL"));
        assertTrue(server.pay.posted.isEmpty());

        // 游戏服务器拒绝发货
        activity.results.clear();
        server.pay.answer = "{\"result\":1}";
        IapClient.setPaid(true);
        pay("A4");
        finishPayPage();
        JsonObject failed = JsonParser.parseString(await(201)).getAsJsonObject();
        assertEquals("A4", failed.get("orderNo").getAsString());
        assertTrue(failed.get("other").getAsString().contains("发货失败"));
    }

    @Test
    public void repairOrderDeliversOwnedPurchases() {
        HuaweiIdAuthManager.setSignedInAccount(MINOR);
        FenleRen.callFunction("repair_order", "FROM_ENTER_APP");
        assertEquals("FROM_ENTER_APP", await(201));

        IapClient.addOwnedPurchase("gold6", 0, payload("B1"));
        FenleRen.callFunction("repair_order", "FROM_ENTER_APP");
        assertEquals("B1", JsonParser.parseString(await(200)).getAsJsonObject().get("orderNo").getAsString());
        assertEquals(1, server.pay.posted.size());

        // 下单时商品已拥有: 补发该商品
        activity.results.clear();
        IapClient.addOwnedPurchase("gold6", 0, payload("B2"));
        pay("B3");
        JsonObject done = JsonParser.parseString(await(200)).getAsJsonObject();
        assertEquals("B2", done.get("orderNo").getAsString());
        assertEquals("|消耗成功|FROM_PAY_WITHPRICE_OWNED", done.get("other").getAsString());
    }

    @Test
    public void repairOrderWhenThePayPageGivesNoResult() {
        HuaweiIdAuthManager.setSignedInAccount(MINOR);
        IapClient.setPaid(true);
        pay("C1", "hw.coin.648", "coin648"); // 华为商品号与游戏商品号不同
        assertNotNull(started(10027002));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        JsonObject done = JsonParser.parseString(await(200)).getAsJsonObject();
        assertEquals("C1", done.get("orderNo").getAsString());
        assertEquals("|消耗成功|FROM_PAY_NO_CALLBACK", done.get("other").getAsString());
    }

    @Test
    public void gameEventsAndPlayerDuration() {
        FenleRen.callFunction("huawei_game_begin");
        FenleRen.callFunction("huawei_player_duration");
        assertEquals("未登录，请先登录", await(100270022));
        assertEquals("未登录，不能获取时长", await(100270018));

        login(MINOR);
        FenleRen.callFunction("huawei_game_begin");
        FenleRen.callFunction("huawei_player_duration");
        assertEquals("0", await(100270014));
        assertEquals("0", await(100270017));
        FenleRen.callFunction("huawei_game_end");
        idle();
        assertNull(result(100270015));

        activity.results.clear();
        login(ADULT);
        FenleRen.callFunction("huawei_game_begin");
        FenleRen.callFunction("huawei_player_duration");
        assertTrue(await(100270015).startsWith("7022|"));
        assertEquals("已经成年", await(100270013));
        assertEquals("0", await(100270017));
    }

    @Test
    public void realNameQueries() {
        FenleRen.callFunction("huawei_real_name");
        assertTrue(await(100270016).startsWith(HuaweiIdAuthManager.NOT_SIGNED_IN + "|"));
        assertNotNull(await(999900016));

        HuaweiIdAuthManager.setSignedInAccount(MINOR);
        FenleRen.callFunction("huawei_real_name");
        assertEquals("0|该用户未成年", await(100270014));
        assertEquals("0|该用户未成年", await(999900014));

        HuaweiIdAuthManager.setSignedInAccount(ADULT);
        FenleRen.callFunction("huawei_verified_real_name");
        assertEquals("1|该用户已实名，已成年", await(100270013));

        HuaweiIdAuthManager.setSignedInAccount(new AuthHuaweiId("open-3", "玩家三", -1));
        FenleRen.callFunction("huawei_real_name");
        assertEquals("-1|该用户未实名验证", await(100270015));
        FenleRen.callFunction("huawei_verified_real_name");
        idle();
        Intent page = started(10027000);
        assertEquals(HuaweiGame.CERTIFICATION_PAGE, page.getAction());
        // 认证界面返回: 重新查询实名状态
        activity.results.clear();
        HuaweiIdAuthManager.setSignedInAccount(new AuthHuaweiId("open-3", "玩家三", 1));
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, new Intent());
        assertEquals("1|该用户已成年", await(100270013));
    }

    /** The app market's referrer provider (content://com.huawei.appmarket.commondata/item/5). */
    public static class Market extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"referrer", "enter", "download", "install", "trackId"});
            cursor.addRow(new Object[]{"ref-" + selectionArgs[0], "100", "200", "300", "track-9"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The app market without a referrer row for the app. */
    public static class EmptyMarket extends Market {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(new String[]{"referrer", "enter", "download", "install", "trackId"});
        }
    }

    @Test
    public void referrerAndTrackId() {
        FenleRen.callFunction("huawei_referrer");
        FenleRen.callFunction("huawei_track_id");
        assertEquals("referrer is null", result(100270020));
        assertEquals("获取失败", result(100270021));

        Robolectric.buildContentProvider(EmptyMarket.class).create("com.huawei.appmarket.commondata");
        activity.results.clear();
        FenleRen.callFunction("huawei_referrer");
        assertEquals("referrer is null", result(100270020));

        Robolectric.buildContentProvider(Market.class).create("com.huawei.appmarket.commondata");
        FenleRen.callFunction("huawei_referrer");
        FenleRen.callFunction("huawei_track_id");
        String pkg = activity.getPackageName();
        assertEquals("{\"referrer\":\"ref-" + pkg + "\",\"clickTime\":\"100\",\"installTime\":\"200\"}", result(100270019));
        assertEquals("{\"referrer\":\"ref-" + pkg + "\",\"clickTime\":\"100\",\"installTime\":\"200\",\"taskid\":\"track-9\"}",
                result(100270011));
    }

    private void login(AuthHuaweiId account) {
        HuaweiIdAuthManager.setSignedInAccount(account);
        FenleRen.callFunction("huawei_login");
        assertNotNull(await(102));
    }

    private static String payload(String orderNo) {
        JsonObject payload = new JsonObject();
        payload.addProperty("order_no", orderNo);
        payload.addProperty("notify_url", System.getProperty(StandInServer.SETTING) + PayDelivery.PATH);
        return payload.toString();
    }

    private void pay(String orderNo) {
        pay(orderNo, "gold6", "gold6");
    }

    private void pay(String orderNo, String number, String productId) {
        JsonObject order = new JsonObject();
        order.addProperty("developerPayload", payload(orderNo));
        order.addProperty("priceType", 0);
        order.addProperty("number", number);
        order.addProperty("productId", productId);
        LinkedHashMap<String, String> args = new LinkedHashMap<>();
        args.put("client_callback", order.toString());
        FenleRen.callFunction("huawei_pay", args);
        idle();
    }

    /** The stand-in pay page returns its answer. */
    private void finishPayPage() {
        Intent page = started(10027002);
        assertEquals(IapClient.PAY_PAGE, page.getAction());
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, page);
    }

    private Intent started(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private String result(int code) {
        String msg = null;
        for (String r : activity.results) {
            if (r.startsWith(code + " ")) {
                msg = r.substring(r.indexOf(' ') + 1);
            }
        }
        return msg;
    }

    /** Runs the main looper until the plugin sent code (the delivery runs on the network). */
    private String await(int code) {
        long deadline = System.currentTimeMillis() + 10000;
        while (result(code) == null && System.currentTimeMillis() < deadline) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result(code);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
