/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** 七鱼入口: 记下收到的设置, 用户信息, 最后一次咨询的标题和来源 */
public class Unicorn {
    public static Context context;
    public static String appKey;
    public static YSFOptions options;
    public static YSFUserInfo userInfo;
    public static String title;
    public static ConsultSource source;
    public static final List<UnreadCountChangeListener> unreadCountChangeListeners = new ArrayList<>();

    public static void init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.context = context;
        Unicorn.appKey = appKey;
        Unicorn.options = options;
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
        Unicorn.userInfo = userInfo;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Unicorn.title = title;
        Unicorn.source = source;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        unreadCountChangeListeners.remove(listener);
        if (add) {
            unreadCountChangeListeners.add(listener);
        }
    }
}
