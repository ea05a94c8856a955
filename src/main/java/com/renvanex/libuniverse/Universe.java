package com.renvanex.libuniverse;

import android.content.Context;

/**
 * 更新库的入口: 应用的 Context 取自当前进程的 Application.
 */
public class Universe {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
