package com.renvanex.platform.executor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renvanex.fenleren.utilslib.UtilsSdk;

/**
 * 应用配置: 渠道号取自 meta-data YMN_CHANNEL, 包名与版本名取自包管理器.
 */
public class AppConfig {
    public static final String CHANNEL = "YMN_CHANNEL";

    public static String getChannelId() {
        Context context = UtilsSdk.getContext();
        try {
            Object channel = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(CHANNEL);
            return channel == null ? null : String.valueOf(channel);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPkgName() {
        return UtilsSdk.getContext().getPackageName();
    }

    public static String getVerName() {
        Context context = UtilsSdk.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
