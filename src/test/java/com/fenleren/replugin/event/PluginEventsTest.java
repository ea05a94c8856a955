package com.fenleren.replugin.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenleren.replugin.event.installplugin.InstallPluginEvent;
import com.fenleren.replugin.event.isinstall.IsInstallPluginRequestEvent;
import com.fenleren.replugin.event.silentdownload.ClearDownloadingEvent;
import com.fenleren.replugin.event.uninstallplugin.UnInstallPluginResponseEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvanex.fenleren.utilslib.device.DeviceInfo;
import com.renvanex.fenleren.utilslib.gson.GsonUtils;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plugin analytics events built with their fields and their cust JSON. */
@RunWith(RobolectricTestRunner.class)
public class PluginEventsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private JsonObject json(Object event) {
        JsonObject o = JsonParser.parseString(GsonUtils.getInstance().toJson(event)).getAsJsonObject();
        assertEquals(DeviceInfo.getInstance().getDeviceId(), o.get("did").getAsString());
        assertFalse(o.get("did").getAsString().isEmpty());
        assertEquals(activity.getPackageName(), o.get("pkg").getAsString());
        assertTrue(o.get("ts").getAsLong() > 0);
        assertEquals("push", o.get("act").getAsString());
        assertEquals("P1069", o.get("pg").getAsString());
        return o;
    }

    private static JsonObject cust(JsonObject event) {
        return JsonParser.parseString(event.get("cust").getAsString()).getAsJsonObject();
    }

    @Test
    public void installAndIsInstallEvents() {
        JsonObject install = json(new InstallPluginEvent(activity, "p1"));
        assertEquals("BHF002", install.get("blk").getAsString());
        assertEquals("点击插件icon", install.get("bl").getAsString());
        assertEquals("安装插件", install.get("label").getAsString());
        assertEquals("{\"plugin_id\":\"p1\"}", install.get("cust").getAsString());

        JsonObject isInstall = json(new IsInstallPluginRequestEvent(activity, "p2"));
        assertEquals("1042", isInstall.get("eid").getAsString());
        assertEquals("请求判断插件安装情况", isInstall.get("label").getAsString());
        assertEquals("p2", cust(isInstall).get("plugin_id").getAsString());
    }

    @Test
    public void uninstallResponseEvent() {
        JsonObject o = json(new UnInstallPluginResponseEvent(activity, 139012, "p1", 500, "失败", 230L));
        assertEquals("BHF004", o.get("blk").getAsString());
        assertEquals("139012", o.get("eid").getAsString());
        assertEquals("230", o.get("dur").getAsString());
        JsonObject cust = cust(o);
        assertEquals("p1", cust.get("plugin_id").getAsString());
        assertEquals("500", cust.get("request_code").getAsString());
        assertEquals("失败", cust.get("request_msg").getAsString());
        assertEquals("230", cust.get("request_duration").getAsString());
    }

    @Test
    public void clearDownloadingEvents() {
        JsonObject plain = json(new ClearDownloadingEvent(activity));
        assertEquals("1045", plain.get("eid").getAsString());
        assertEquals("清除已下载的文件", plain.get("label").getAsString());
        assertFalse(plain.has("cust"));

        JsonObject o = json(new ClearDownloadingEvent(activity, "p3", "7"));
        assertEquals("7", o.get("rv").getAsString());
        assertEquals("宿主包启动", o.get("bl").getAsString());
        assertEquals("p3", cust(o).get("plugin_id").getAsString());
    }
}
