package com.bf.sysfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;

/** Storage. */
public class StorageTest extends AppTest {

    @Test
    public void configRoundTrips() {
        SysFunc.SaveStringData("name", "玩家一".getBytes(StandardCharsets.UTF_8));
        assertEquals("玩家一", SysFunc.LoadStringData("name"));
        SysFunc.SaveIntData("gold", 42);
        assertEquals(42, SysFunc.LoadIntData("gold"));
        assertEquals(0, SysFunc.LoadIntData("name"));
        SysFunc.RemoveData("gold");
        assertEquals(0, SysFunc.LoadIntData("gold"));
        assertEquals("", SysFunc.LoadStringData("missing"));

        SysFunc.WriteConfig("room", "12", 1);
        assertEquals("12", SysFunc.Readconfig("room", 1));
        SysFunc.RemoveConfig("room");
        assertEquals("0", SysFunc.Readconfig("room", 1));

        SharedPreferences cocos = activity.getSharedPreferences("Cocos2dxPrefsFile", 0);
        cocos.edit().putString("music", "off").commit();
        assertTrue(SysFunc.ClearUserDefault());
        assertTrue(cocos.getAll().isEmpty());
    }

    @Test
    public void sdCardDataAndAssetText() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SysFunc.SaveSDData("user.dat", "uid=7".getBytes(StandardCharsets.UTF_8));
        assertEquals("uid=7", SysFunc.LoadSDData("user.dat"));
        assertEquals("", SysFunc.LoadSDData("none.dat"));

        assertTrue(SysFunc.getResFileContent("ymn_plugins.json", activity).contains("\"com.renvanex.bugly.BuglyInterface\": {},"));
        assertNull(SysFunc.getResFileContent("none.txt", activity));
    }
}
