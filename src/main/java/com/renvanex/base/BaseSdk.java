package com.renvanex.base;

import android.app.Activity;
import android.content.Context;

import com.renvanex.base.entry.BaseSdkEntry;

import java.util.Map;

/**
 * 统计 sdk 对外入口: 初始化、页面和事件都交给 BaseSdkEntry
 */
public class BaseSdk {

    private static BaseSdkEntry entry;

    /**
     * 初始化统计 sdk, 之后上报启动事件并开启高频事件的定时上传
     */
    public static boolean init(Context context, String appid, String channelid, String groupid) {
        entry = new BaseSdkEntry();
        if (!entry.init(context, appid, channelid, groupid)) {
            return false;
        }
        StandardEvent.init(context);
        BFAnalyticsEvent.BaseInfo.init(context);
        StandardEvent.launch(context);
        FrequentEvent.autoSend(context);
        return true;
    }

    public static void onResume(Activity activity) {
        if (entry != null) {
            entry.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (entry != null) {
            entry.onPause(activity);
        }
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> map) {
        if (entry != null) {
            entry.onEvent(context, eventId, label, map);
        }
    }

    public static void onLaunch(Context context, String eventId, String label, Map<String, Object> map) {
        if (entry != null) {
            entry.reportLaunch(context, eventId, label, map);
        }
    }
}
