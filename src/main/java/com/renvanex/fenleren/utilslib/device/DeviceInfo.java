package com.renvanex.fenleren.utilslib.device;

import android.provider.Settings;
import android.text.TextUtils;

import com.renvanex.fenleren.utilslib.UtilsSdk;
import com.renvanex.fenleren.utilslib.cache.SharedPreferencesUtils;

import java.util.UUID;

public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();
    private static final String DEVICE_ID = "ymn_device_id";

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * 设备号: ANDROID_ID, 取不到时生成一个并保存
     */
    public String getDeviceId() {
        String id = SharedPreferencesUtils.getString(DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(UtilsSdk.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SharedPreferencesUtils.put(DEVICE_ID, id);
        }
        return id;
    }
}
