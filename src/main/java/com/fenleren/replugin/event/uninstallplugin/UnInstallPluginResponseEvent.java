/*
 * Builds a response event for an uninstall-plugin request, taking the event id as an argument
 * (unlike ClearDownloadingEvent) and recording the request's code, message and duration.
 */
package com.fenleren.replugin.event.uninstallplugin;

import android.app.Activity;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.event.base.CustEvent;
import com.fenleren.replugin.event.base.SepperllitaEvent;

/**
 * 说明：卸载插件响应
 */

public class UnInstallPluginResponseEvent extends SepperllitaEvent {

    public UnInstallPluginResponseEvent(Activity activity,int eid, String pluginId, int requestCode, String requestMsg,
                                        long requestDuration) {
        super(activity);
        setAct("push");
        setPg("P1069");
        setBlk("BHF004");
        setBl("卸载");
        setLabel("请求卸载插件响应");
        // The duration is kept as text, so 250 becomes "250"; the same value is repeated in the
        // custom JSON.
        setDur(requestDuration + "");
        setEid(eid+"");
        CustEvent custEvent = new CustEvent(activity);
        custEvent.setPlugin_id(pluginId);
        custEvent.setRequest_code(requestCode + "");
        custEvent.setRequest_msg(requestMsg);
        custEvent.setRequest_duration(requestDuration + "");
        // Serialized after every custom field is set, so the JSON includes them all.
        setCust(GsonUtils.getInstance().toJson(custEvent));
    }
}
