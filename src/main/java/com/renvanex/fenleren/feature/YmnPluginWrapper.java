package com.renvanex.fenleren.feature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvanex.fenleren.FenleRen;
import com.renvanex.platform.executor.AppConfig;

/**
 * 插件基类: 生命周期由 FenleRen 转发, 结果经 sendResult 回调给游戏.
 */
public abstract class YmnPluginWrapper {
    private Context context;
    private Activity activity;

    public abstract String getPluginId();

    public abstract String getPluginName();

    public abstract String getSdkVersion();

    public abstract int getPluginVersion();

    public void onInit(Context context) {
        this.context = context;
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
    }

    public void onContextChanged(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    /**
     * application 下的 meta-data, 没有时返回 null
     */
    public String getMetaData(String key) {
        return AppConfig.getMetaData(context, key);
    }

    /**
     * 插件配置(assets/ymn_plugins.json)中的属性
     */
    public String getPropertie(String key) {
        return FenleRen.getPropertie(this, key);
    }

    public void sendResult(int code, String msg) {
        FenleRen.sendResult(code, msg);
    }

    /**
     * @param function 发起调用的方法名, 接在结果后面: msg|function
     */
    public void sendResult(int code, String msg, String function) {
        sendResult(code, msg + "|" + function);
    }
}
