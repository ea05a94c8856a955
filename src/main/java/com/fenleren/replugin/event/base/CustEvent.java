package com.fenleren.replugin.event.base;

import android.app.Activity;

/**
 * 插件统计事件的自定义字段 (转成 JSON 放入 SepperllitaEvent 的 cust)
 */
public class CustEvent {
    private String plugin_id;
    private String request_code;
    private String request_msg;
    private String request_duration;

    public CustEvent(Activity activity) {
    }

    public void setPlugin_id(String plugin_id) {
        this.plugin_id = plugin_id;
    }

    public void setRequest_code(String request_code) {
        this.request_code = request_code;
    }

    public void setRequest_msg(String request_msg) {
        this.request_msg = request_msg;
    }

    public void setRequest_duration(String request_duration) {
        this.request_duration = request_duration;
    }
}
