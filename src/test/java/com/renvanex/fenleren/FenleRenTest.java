package com.renvanex.fenleren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;

import com.renvanex.datafun.Datafun;
import com.renvanex.fenleren.ymndatalib.utils.RstMsgSplitUtils;
import com.renvanex.fenleren.ymndatalib.utils.SequenceUtils;
import com.renvanex.fenleren.ymnlink.YmnLinkCache;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.cpp.GameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;

import standin.StandInServer;

/** Framework, bugly, sysfunc plugin, small utilities. */
@RunWith(RobolectricTestRunner.class)
public class FenleRenTest {
    private GameActivity game;

    @Before
    public void launch() {
        game = GameActivity.launch();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void awaitLog(String tag, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !logged(tag, text); i++) {
            Thread.sleep(50);
        }
        assertTrue(tag + ": " + text, logged(tag, text));
    }

    @Test
    public void functionsAreFoundByNameAndShapeAndUnknownOnesReported() {
        LinkedHashMap<String, String> log = new LinkedHashMap<>();
        log.put("logLevel", "w");
        log.put("logTag", "game");
        log.put("logContent", "牌局开始");
        FenleRen.callFunction("bugly_set_log", log);
        assertTrue(logged("game", "牌局开始"));

        FenleRen.callFunction("bugly_setuserid", "u1", "u2");
        FenleRen.callFunction("bugly_set_log", "w");
        FenleRen.callFunction("no_such_function");
        FenleRen.callFunction("", "a", "b", "c"); // 未设别名的函数不按空名匹配
        assertEquals("-1 no function bugly_setuserid for 2 args", game.results.get(0));
        assertEquals("-1 no function bugly_set_log for 1 args", game.results.get(1));
        assertEquals("-1 no function no_such_function for 0 args", game.results.get(2));
        assertEquals("-1 no function  for 3 args", game.results.get(3));
    }

    @Test
    public void aliasesReachTheirFunctions() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            FenleRen.callFunction("initUpdate");
            FenleRen.callFunction("checkUpdate");
            for (int i = 0; i < 100 && server.update.checks.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals(1, server.update.checks.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void buglyStartsWithTheAppAndTakesEachFunction() throws InterruptedException {
        assertEquals("test-bugly-appid", CrashReport.getAppID());
        assertEquals("huawei", CrashReport.getAppChannel());
        assertEquals("991.7.25", CrashReport.getAppVer());
        FenleRen.callFunction("bugly_setuserid", "u42");
        assertEquals("u42", CrashReport.getUserId());
        FenleRen.callFunction("bugly_set_user_scene_tag", "7");
        assertEquals(7, CrashReport.getUserSceneTagId(game));
        assertThrows(NumberFormatException.class, () -> FenleRen.callFunction("bugly_set_user_scene_tag", "vip"));
        FenleRen.callFunction("bugly_upload_exception", "E1", "boom");
        awaitLog("CrashReport", "[THIS-NOT-BUG-JUST-ERROR-MSG]|E1|boom");
    }

    @Test
    public void messageBoxButtonsGiveTheirCodes() {
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
        for (int button : buttons) {
            FenleRen.callFunction("sysfunc_message_box", "提示", "确定退出?", "确定|再想想|取消");
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("确定退出?", shadowOf(dialog).getMessage());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[1201 确定, 1202 中立, 1203 取消]", game.results.toString());
    }

    @Test
    public void smallUtilitiesAsWritten() {
        assertArrayEquals(new String[]{"0", ""}, RstMsgSplitUtils.split(""));
        assertArrayEquals(new String[]{"0", "登出成功"}, RstMsgSplitUtils.split("登出成功"));
        assertArrayEquals(new String[]{"105", "login fail"}, RstMsgSplitUtils.split("105|login fail"));
        long first = SequenceUtils.get();
        assertEquals(first + 1, SequenceUtils.get());
        YmnLinkCache.setLaunchData(Uri.parse("ttshuangkou://room/8"));
        assertEquals("room", YmnLinkCache.getLaunchData().getHost());
        YmnLinkCache.clearLaunchData();
        assertNull(YmnLinkCache.getLaunchData());

        String deviceId = Datafun.getDeviceId(game);
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, Datafun.getDeviceId(game));
    }
}
