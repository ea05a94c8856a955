/*
 * Builds a tracking event for one plugin with the same action, page and block codes as
 * InstallPluginEvent but its own label, adds an eid, and packs the plugin id into cust as JSON.
 */
package com.fenleren.replugin.event.isinstall;

import android.app.Activity;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.event.base.CustEvent;
import com.fenleren.replugin.event.base.SepperllitaEvent;

public class IsInstallPluginRequestEvent extends SepperllitaEvent {
    public IsInstallPluginRequestEvent(Activity context, String plugin_id) {
        super(context);
        setAct("push");//行为标识
        setPg("P1069");//页面标识
        setBlk("BHF002");//块标识        页面中的一个区块
        setBl("\u70b9\u51fb\u63d2\u4ef6icon");//    块标题
        setLabel("\u8bf7\u6c42\u5224\u65ad\u63d2\u4ef6\u5b89\u88c5\u60c5\u51b5");//  行为标签
        // Only this event sets an eid; InstallPluginEvent does not call setEid.
        setEid("1042");
        CustEvent custEvent = new CustEvent(context);
        custEvent.setPlugin_id(plugin_id);
        setCust(GsonUtils.getInstance().toJson(custEvent));
    }
}
