/*
 * Builds a push event for clearing downloaded files at host startup, with fixed page, block and
 * label fields; the longer constructor reuses these and adds rv plus a plugin id serialized to
 * JSON.
 */
package com.fenleren.replugin.event.silentdownload;

import android.app.Activity;

import com.renvanex.fenleren.utilslib.gson.GsonUtils;
import com.fenleren.replugin.event.base.CustEvent;
import com.fenleren.replugin.event.base.SepperllitaEvent;

/**
 * 说明：清除文件
 */

public class ClearDownloadingEvent extends SepperllitaEvent {
    public ClearDownloadingEvent(Activity activity) {
        super(activity);
        setAct("push");
        setPg("P1069");
        setBlk("BHF001");
        setBl("宿主包启动");
        setLabel("清除已下载的文件");
        setEid("1045");
    }

    /**
     *
     * @param pluginId 插件id
     */
    public ClearDownloadingEvent(Activity activity, String pluginId, String rv) {
        this(activity);
        setRv(rv);
        CustEvent custEvent = new CustEvent(activity);
        custEvent.setPlugin_id(pluginId);
        // The custom part is stored as a JSON string, not as an object.
        setCust(GsonUtils.getInstance().toJson(custEvent));
    }
}
