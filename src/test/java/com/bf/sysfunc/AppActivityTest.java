package com.bf.sysfunc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.renvanex.base.BFAnalyticsEvent;
import com.renvanex.base.support.CollectDatabase;
import com.renvanex.base.support.DataPackable;
import com.renvanex.base.support.EventInfo;
import com.renvanex.libuniverse.appUpdate.service.ActionReceiverService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

/** The start, launch data. */
public class AppActivityTest extends AppTest {

    @Test
    public void launcherStartsSysFuncAndForwardsTheLifecycle() throws Exception {
        assertEquals("org.cocos2dx.cpp.AppActivity", activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertSame(activity, SysFunc.mActivity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.indexOfChild(SysFunc.pb) >= 0 && decor.indexOfChild(SysFunc.m_WebView) >= 0);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        assertTrue(SysFunc.mWakeLock.isHeld());
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(battery));
        assertEquals(ActionReceiverService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // 统计 sdk 随启动开始: 事件存入统计库
        BFAnalyticsEvent.onLogin(activity, new BFAnalyticsEvent.LoginInfo());
        for (int i = 0; i < 250 && !stored("4"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(stored("4"));
        controller.pause();
        assertFalse(SysFunc.mWakeLock.isHeld());
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(battery));
    }

    private boolean stored(String eventId) {
        List<DataPackable> rows = new CollectDatabase(activity).select(CollectDatabase.TYPE_EVENT, "");
        for (DataPackable row : rows == null ? List.<DataPackable>of() : rows) {
            if (((EventInfo) row).eId.equals(eventId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void frameLoopStopsOnDestroy() throws Exception {
        SysFunc.m_BaseThread.addToList(new byte[] { 1 });
        controller.pause().stop().destroy();
        frame();
        assertTrue(engine().isEmpty());
    }

    @Test
    public void orientationChangeKeepsActivityAndSocket() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            assertTrue(SysFunc.Connect((short) server.getLocalPort(), "127.0.0.1"));
            Socket peer = server.accept();
            SysFunc.changedActivityOrientation(0);
            RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange();
            assertSame(activity, controller.get());
            assertSame(activity, SysFunc.mActivity);
            assertEquals(3, SysFunc.Send(new byte[] { 1, 2, 3 }, 3));
            byte[] sent = new byte[3];
            new DataInputStream(peer.getInputStream()).readFully(sent);
            assertArrayEquals(new byte[] { 1, 2, 3 }, sent);
            SysFunc.Close();
        }
    }

    @Test
    public void deepLinkKeyAndTvBundle() throws Exception {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("ttshuangkou://open?key=room88")));
        assertEquals("room88", SysFunc.getSchemaPragma());
        assertNull(SysFunc.getSchemaPragma());
        assertFalse(SysFunc.isTV());

        launch(new Intent(Intent.ACTION_MAIN).putExtra("session", new byte[] { 1, 2, 3, 4 })
                .putExtra("areaid", 5).putExtra("username", "张三").putExtra("roomname", "新手场")
                .putExtra("roomid", 12).putExtra("ip", "10.0.0.2").putExtra("port", 9000)
                .putExtra("maxplayer", 4).putExtra("roomrule", "r1"));
        assertTrue(SysFunc.isTV());
        SysFunc.EnterTV();
        assertEquals(Arrays.asList("BundleLoginData(5, 张三, 4 bytes)",
                "BundleRoomData(新手场, 12, 10.0.0.2, 9000, 4, 0, 0, 0, 0, 0, r1)"), engine());
    }
}
