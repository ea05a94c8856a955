package com.bf.sysfunc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;

/** Battery and network state, device and app info. */
public class DeviceInfoTest extends AppTest {

    static NetworkInfo network(int type, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, connected);
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        return info;
    }

    @Test
    public void batteryAndNetworkLevels() throws Exception {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40)
                .putExtra("scale", 100).putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB));
        idle();
        assertArrayEquals(new int[] { 40, 100, 2, 2 }, SysFunc.GetCurBattery());

        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, true);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, true);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setRssi(-70);
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
        assertArrayEquals(new int[] { 1, 66, 100 }, SysFunc.GetCurNet());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        shadowOf(cm).setActiveNetworkInfo(mobile);
        assertEquals(2, SysFunc.GetCurNet()[0]);

        shadowOf(cm).setActiveNetworkInfo(null);
        assertArrayEquals(new int[] { 0, 0, 100 }, SysFunc.GetCurNet());
    }

    @Test
    public void signalLevelBands() {
        int[] asu = { 31, 12, 11, 8, 7, 4, 3, 0 };
        int[] level = { 100, 100, 75, 75, 50, 50, 25, 25 };
        for (int i = 0; i < asu.length; i++) {
            assertEquals("asu " + asu[i], level[i], SysFunc.CalcSignalLevel(asu[i]));
        }
        assertEquals(0, SysFunc.CalcWifiLevel(-100, 100));
        assertEquals(51, SysFunc.CalcWifiLevel(-77, 100));
        assertEquals(100, SysFunc.CalcWifiLevel(-55, 100));
    }

    @Test
    public void infoCodesAndDevice() throws Exception {
        TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("AA:BB:CC:00:11:22");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("a1b2c3", SysFunc.GetInfoFormJava(0));
        assertEquals("AABBCC001122", SysFunc.GetInfoFormJava(7));
        shadowOf(tm).setDeviceId("860000000000001");
        assertEquals("860000000000001", SysFunc.GetInfoFormJava(0));
        assertEquals("860000000000001", SysFunc.GetInfoFormJava(7));
        assertEquals("com.bf.TTShuangKou.huawei", SysFunc.GetInfoFormJava(1));
        assertEquals("991.7.25", SysFunc.GetInfoFormJava(2));
        assertEquals("991.7.25", SysFunc.getVersionName());
        assertEquals("35", SysFunc.GetInfoFormJava(3));
        int width = Integer.parseInt(SysFunc.GetInfoFormJava(4));
        int height = Integer.parseInt(SysFunc.GetInfoFormJava(5));
        assertTrue(width >= height && height > 0);
        assertEquals("AABBCC001122", SysFunc.GetInfoFormJava(6));
        assertTrue(Double.parseDouble(SysFunc.GetInfoFormJava(8)) > 0);
        assertEquals("192.168.1.5", SysFunc.GetInfoFormJava(9));
        assertNull(SysFunc.GetInfoFormJava(10));

        ShadowBuild.setModel("HUAWEI Mate 40");
        assertEquals("HUAWEIMate40", SysFunc.GetDeviceName());
        int[] now = SysFunc.GetCurCalendar();
        assertTrue(now.length == 6 && now[1] >= 1 && now[1] <= 12);
    }

    @Test
    public void simTypeByOperator() {
        TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
        shadowOf(tm).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSubscriberId("460011234567890");
        String[] operator = { "46007", "46006", "46011", "31026" };
        int[] type = { 3, 2, 1, 0 };
        for (int i = 0; i < operator.length; i++) {
            shadowOf(tm).setSimOperator(operator[i]);
            assertEquals(operator[i], type[i], SysFunc.getSimType());
        }
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(0, SysFunc.getSimType());
    }
}
