package com.renvanex.base;

/**
 * 获取设备ID的回调
 */
public interface ObtainDeviceidCallback {
    void onReceived(String deviceId);
}
