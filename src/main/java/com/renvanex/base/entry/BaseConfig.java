package com.renvanex.base.entry;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * sdk 配置: 应用可调试时打开调试日志
 */
public class BaseConfig {

    private static boolean debug;

    public static void init(Context context) {
        debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }
}
