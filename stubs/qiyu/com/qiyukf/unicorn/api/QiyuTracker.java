/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** 访问轨迹: 记下每次页面进入/离开, 如 "onResume 页面标题" */
public class QiyuTracker {
    public static final List<String> pages = new ArrayList<>();

    public static void onResume(Activity activity, String title) {
        pages.add("onResume " + title);
    }

    public static void onPause(Activity activity, String title) {
        pages.add("onPause " + title);
    }
}
