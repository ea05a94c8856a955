/*
 * Reads values from the application's manifest meta-data as strings, with helpers that fall back
 * to a default activity name or strip the letter x.
 */
package com.renvanex.huaweiad.common;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class HuaweiadUtils {

    /**
     * 获取Activity名称
     */
    public static String getGameActivityName(Activity activity) {
        String activityName = getMetaData(activity, "HUAWEIAD_MAIN_ACTIVITY");
        // A missing key yields null and an empty value is treated the same, so both fall back to
        // the built-in default class name.
        if (TextUtils.isEmpty(activityName)) {
            activityName = "org.cocos2dx.cpp.AppActivity";
        }
        return activityName;
    }
    /**
     * 获取applicaiton下metadata
     */
    public static String getMetaData(Activity context, String key) {
        String metaName = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key returns null; String.valueOf turns a numeric entry such as 60 into
            // "60". Any exception, including a missing package or meta-data bundle, is printed and
            // leaves the result null.
            if (appInfo.metaData.get(key) == null) {
                return null;
            }
            metaName = String.valueOf(appInfo.metaData.get(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaName;
    }

    public static String getMetaDataRemoveX(Activity context, String key) {
        String metaName = getMetaData(context, key);
        if (TextUtils.isEmpty(metaName)) {
            return "";
        }
        // Removes every lowercase x, so "320x50" becomes "32050"; a missing key returns an empty
        // string rather than null.
        metaName = metaName.replace("x", "");
        return metaName;
    }

}
