package com.renvanex.fenleren.ymndatalib.utils;

import com.renvanex.fenleren.utilslib.device.DeviceInfo;

public class YmndataDeviceInfo {
    public static String getDeviceId() {
        return DeviceInfo.getInstance().getDeviceId();
    }
}
