package com.renvanex.qiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.QiyuTracker;
import com.qiyukf.unicorn.api.Unicorn;
import com.renvanex.fenleren.FenleRen;

import org.cocos2dx.cpp.GameActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Qiyu plugin loaded from the app config, called as the game calls it. */
@RunWith(RobolectricTestRunner.class)
public class QiyuInterfaceTest {
    private ActivityController<GameActivity> controller;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
    }

    @Test
    public void initOnActivityWithOptionsFromPropertiesAndTracksPages() {
        assertSame(controller.get(), Unicorn.context);
        assertEquals("qiyu-appkey", Unicorn.appKey);
        assertEquals(1, Unicorn.options.uiCustomization.screenOrientation);
        assertTrue(Unicorn.options.uiCustomization.hideKeyboardOnEnterConsult);

        QiyuTracker.pages.clear();
        controller.pause().resume();
        assertEquals(Arrays.asList("onPause 页面标题", "onResume 页面标题"), QiyuTracker.pages);
    }

    @Test
    public void setUserInfoTakesTwoItemsThenLogoutClearsIt() {
        FenleRen.callFunction("qiyu_setUserInfo", "10086", "[{\"key\":\"real_name\",\"value\":\"张三\"}]");
        assertEquals("10086", Unicorn.userInfo.userId);
        assertEquals("[{\"key\":\"real_name\",\"value\":\"张三\"}]", Unicorn.userInfo.data);

        FenleRen.callFunction("qiyu_setUserInfo", (Object) new String[]{"10086"});
        assertNull(Unicorn.userInfo.userId);
        assertNull(Unicorn.userInfo.data);

        FenleRen.callFunction("qiyu_logout");
        assertNull(Unicorn.userInfo);
    }

    @Test
    public void openServiceActivityTakesMapThenPropertiesForGroupAndStaff() throws Exception {
        LinkedHashMap<String, String> custom = new LinkedHashMap<>();
        custom.put("title", "在线客服");
        custom.put("sourceurl", "game://hall");
        custom.put("titleStr", "大厅");
        custom.put("customInfo", "uid=10086");
        custom.put("viplevel", "3");
        FenleRen.callFunction("qiyu_openServiceActivity", custom);
        ConsultSource source = Unicorn.source;
        assertEquals("在线客服", Unicorn.title);
        assertEquals(Arrays.asList("game://hall", "大厅", "uid=10086"),
                Arrays.asList(source.uri, source.title, source.custom));
        assertEquals(3, source.vipLevel);
        assertEquals(10, source.groupId);
        assertEquals(20, source.staffId);
        assertTrue(source.robotFirst);

        custom.put("groupid", "7");
        custom.put("staffid", "8");
        custom.remove("viplevel");
        FenleRen.callFunction("qiyu_openServiceActivity", custom);
        assertEquals(7, Unicorn.source.groupId);
        assertEquals(8, Unicorn.source.staffId);
        assertEquals(0, Unicorn.source.vipLevel);

        // 插件配置没有 groupid: 技能组不设
        Field properties = FenleRen.class.getDeclaredField("properties");
        properties.setAccessible(true);
        for (Object props : ((Map<?, ?>) properties.get(null)).values()) {
            ((JSONObject) props).remove("groupid");
        }
        FenleRen.callFunction("qiyu_openServiceActivity", new LinkedHashMap<String, String>());
        assertEquals(0, Unicorn.source.groupId);
        assertEquals(20, Unicorn.source.staffId);
    }
}
