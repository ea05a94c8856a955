package com.renvanex.fenleren.utilslib;

import android.content.Context;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;

/**
 * 工具库入口: 保存 Application Context, 提供 Gson 工具.
 */
public class UtilsSdk {
    private static Context context;

    public static void init(Context context) {
        UtilsSdk.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static GsonUtils getGsonUtils() {
        return GsonUtils.getInstance();
    }
}
