package com.bf.sysfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.Arrays;

/** J1 the start, J11 launch data. */
public class AppActivityTest extends AppTest {

    @Test
    public void launcherStartsSysFuncAndForwardsTheLifecycle() {
        assertEquals("org.cocos2dx.cpp.AppActivity", activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        assertSame(activity, SysFunc.mActivity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.indexOfChild(SysFunc.pb) >= 0 && decor.indexOfChild(SysFunc.m_WebView) >= 0);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        assertTrue(SysFunc.mWakeLock.isHeld());
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(battery));
        controller.pause();
        assertFalse(SysFunc.mWakeLock.isHeld());
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(battery));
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
