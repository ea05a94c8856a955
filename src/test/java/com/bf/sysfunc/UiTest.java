package com.bf.sysfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

/** Message box, loading indicator and toast, web view. */
public class UiTest extends AppTest {

    static AlertDialog messageBox(String buttons, int notify) {
        SysFunc.SysMessageBox("提示", "确定退出吗？", buttons, notify);
        idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void messageBoxClickReachesEngine() throws Exception {
        AlertDialog box = messageBox("确定|取消|稍后", 7);
        assertTrue(box.isShowing());
        assertEquals("确定退出吗？", shadowOf(box).getMessage());
        box.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        frame();
        frame();
        assertEquals(Collections.singletonList("ButtonClickReturn(7, 1)"), engine()); // once, from MainThreadRun
    }

    @Test
    public void buttonTitlesSplitOnBar() {
        int[] which = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE };
        String[] titles = { "确定", "取消", "稍后" };
        for (int count = 1; count <= 3; count++) {
            AlertDialog box = messageBox(String.join("|", java.util.Arrays.copyOf(titles, count)), count);
            for (int i = 0; i < 3; i++) {
                assertEquals(count + " " + i, i < count, box.getButton(which[i]).getVisibility() == View.VISIBLE);
                if (i < count) {
                    assertEquals(titles[i], box.getButton(which[i]).getText().toString());
                }
            }
            box.dismiss();
        }
    }

    @Test
    public void loadingViewAndToast() {
        SysFunc.AddLoadingView(100, 80, 1);
        idle();
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) SysFunc.pb.getLayoutParams();
        assertEquals(View.VISIBLE, SysFunc.pb.getVisibility());
        assertEquals(32, p.width);
        assertEquals(84, p.leftMargin);
        assertEquals(64, p.topMargin);
        SysFunc.AddLoadingView(-1, -1, 0);
        idle();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) SysFunc.pb.getLayoutParams()).gravity);
        SysFunc.RemoveLoadingView();
        idle();
        assertEquals(View.GONE, SysFunc.pb.getVisibility());

        SysFunc.ShowToast("网络不给力", Toast.LENGTH_LONG);
        idle();
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    static void web(String content, String content2, int action) {
        SysFunc.WebInvoke_toJava(content, content2, 400, 300, 0, 1, 10, 20, action);
        idle();
    }

    @Test
    public void webViewActions() {
        WebView web = SysFunc.m_WebView;
        web("https://example.com/news", "", 1);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());

        web("https://example.com/page", "", 2);
        assertEquals("https://example.com/page", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, SysFunc.pb.getVisibility());
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) web.getLayoutParams();
        assertEquals(400, p.width);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, p.gravity);
        assertEquals(10, p.leftMargin);
        assertEquals(20, p.topMargin);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        idle();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, SysFunc.pb.getVisibility());

        web("", "", 4);
        assertEquals(1, shadowOf(web).getReloadInvocations());

        web("Help/help1.html", "id='9'", 5);
        assertEquals("file:///android_asset/Help/help1.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("javascript:getdata('id\\u003d\\u00279\\u0027')", shadowOf(web).getLastLoadedUrl());

        web("", "分数 1", 6);
        assertEquals("javascript:wave('\\u5206\\u6570 1')", shadowOf(web).getLastLoadedUrl());

        // the real WebView takes focus through its Chromium provider, missing here
        ReflectionHelpers.callInstanceMethod(View.class, web, "handleFocusGainInternal",
                ClassParameter.from(int.class, View.FOCUS_DOWN), ClassParameter.from(Rect.class, null));
        assertTrue(web.isFocused());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFocusable());

        web("", "", 3);
        assertEquals(View.GONE, web.getVisibility());
    }
}
