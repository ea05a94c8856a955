/*
 * Builds a tracking event for one plugin: the constructor sets fixed action, page, block and label
 * codes, then packs the plugin id into the cust field.
 */
package com.fenleren.replugin.event.installplugin;

import android.app.Activity;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.event.base.CustEvent;
import com.fenleren.replugin.event.base.SepperllitaEvent;

public class InstallPluginEvent extends SepperllitaEvent {
    public InstallPluginEvent(Activity context, String plugin_id) {
        super(context);
        setAct("push");//行为标识
        setPg("P1069");//页面标识
        setBlk("BHF002");//块标识        页面中的一个区块
        setBl("\u70b9\u51fb\u63d2\u4ef6icon");//    块标题
        setLabel("\u5b89\u88c5\u63d2\u4ef6");//    行为标签
        CustEvent custEvent = new CustEvent(context);
        custEvent.setPlugin_id(plugin_id);
        // The plugin id travels inside this JSON string of a CustEvent, not as a field of its own.
        setCust(GsonUtils.getInstance().toJson(custEvent));
    }
}
