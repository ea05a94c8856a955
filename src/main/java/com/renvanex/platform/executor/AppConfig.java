package com.renvanex.platform.executor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.renvanex.fenleren.utilslib.UtilsSdk;

/**
 * 应用配置: 渠道号取自 meta-data YMN_CHANNEL, 包名与版本名取自包管理器.
 */
public class AppConfig {
    public static final String CHANNEL = "YMN_CHANNEL";

    public static String getChannelId() {
        return getMetaData(UtilsSdk.getContext(), CHANNEL);
    }

    /**
     * application 下的 meta-data, 数字也以文本返回; 没有时返回 null
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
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
