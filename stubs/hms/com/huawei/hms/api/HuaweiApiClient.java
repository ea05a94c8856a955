/* Stand-in for Huawei HMS (com.huawei.hms.api): the connection to HMS Core, which the stand-in always has. */
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiClient {
    private volatile boolean connected;

    public void connect(Activity activity) {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
