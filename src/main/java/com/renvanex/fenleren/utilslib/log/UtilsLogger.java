package com.renvanex.fenleren.utilslib.log;

import android.util.Log;

public class UtilsLogger {
    private static final String TAG = "UtilsLogger";
    private static boolean show = true;

    public static void i(String msg) {
        if (show) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (show) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 重新读取日志开关(adb shell setprop log.tag.UtilsLogger)
     */
    public static void updateState() {
        show = Log.isLoggable(TAG, Log.INFO);
    }
}
