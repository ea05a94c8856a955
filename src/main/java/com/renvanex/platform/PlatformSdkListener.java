/*
 * Deprecated callback receiving an integer result code and a message.
 */
package com.renvanex.platform;

@Deprecated
public interface PlatformSdkListener {
    void onCallBack(int resultCode, String msg);
}
