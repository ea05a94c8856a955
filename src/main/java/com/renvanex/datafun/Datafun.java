/*
 * Returns the device id from the ymndata device-info helper; the Context argument is accepted but
 * not used.
 */
package com.renvanex.datafun;

import android.content.Context;

import com.renvanex.fenleren.ymndatalib.utils.YmndataDeviceInfo;

/**
 * Description: 返回信息
 */
public class Datafun {
    /**
     * 获取设备id
     *
     * @return 设备id
     */
    public static String getDeviceId(Context context) {
        return YmndataDeviceInfo.getDeviceId();
    }
}
