package com.renvanex.base.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.renvanex.base.util.ResourceUtil;

import java.io.IOException;

/**
 * 设备信息: 每个数据包都带上系统、机型、屏幕和网络; getDetail 是设备标识(imei、androidId、mac、oaid、ua)
 */
public class DeviceInfo implements DataPackable {

    public String mid;
    public String osVer;
    public int osVerInt;
    public String model;
    public String brand;
    public String metricsInfo;
    // 0: wifi, 1: 移动网络, -1: 无网络
    public int netChannel = -1;
    public String netType;
    public String networkOperator;

    private String imei;
    private String androidId;
    private String mac;
    private String oaid;
    private String ua;

    public DeviceInfo(Context context) {
        osVer = Build.VERSION.RELEASE;
        osVerInt = Build.VERSION.SDK_INT;
        model = Build.MODEL;
        brand = Build.BRAND;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        metricsInfo = dm.widthPixels + "*" + dm.heightPixels;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                netChannel = info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
                netType = info.getSubtypeName();
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator = tm.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String initImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getImei();
        } catch (Exception e) {
            // 没有权限或取不到
            imei = "";
        }
        return imei;
    }

    public String getImei() {
        return imei;
    }

    public String getAndroidId() {
        return androidId;
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(Context context, String packageName) {
        oaid = ResourceUtil.getOaid();
    }

    public String getOaid() {
        return oaid;
    }

    public void setUa(Context context) {
        ua = System.getProperty("http.agent");
    }

    public String getUa() {
        return ua;
    }

    @Override
    public void messagePack(DataPacker packer) throws IOException {
        packer.packArray(8);
        packer.pack(osVer);
        packer.pack(osVerInt);
        packer.pack(model);
        packer.pack(brand);
        packer.pack(metricsInfo);
        packer.pack(netChannel);
        packer.pack(netType);
        packer.pack(networkOperator);
    }

    @Override
    public int getPackSize() {
        return DataPacker.getPackSize(8) + DataPacker.getPackSize(osVer) + DataPacker.getPackSize(osVerInt)
                + DataPacker.getPackSize(model) + DataPacker.getPackSize(brand)
                + DataPacker.getPackSize(metricsInfo) + DataPacker.getPackSize(netChannel)
                + DataPacker.getPackSize(netType) + DataPacker.getPackSize(networkOperator);
    }

    public DataPackable getDetail() {
        return new DataPackable() {
            @Override
            public void messagePack(DataPacker packer) throws IOException {
                packer.packArray(5);
                packer.pack(imei);
                packer.pack(androidId);
                packer.pack(mac);
                packer.pack(oaid);
                packer.pack(ua);
            }

            @Override
            public int getPackSize() {
                return DataPacker.getPackSize(5) + DataPacker.getPackSize(imei) + DataPacker.getPackSize(androidId)
                        + DataPacker.getPackSize(mac) + DataPacker.getPackSize(oaid) + DataPacker.getPackSize(ua);
            }
        };
    }
}
