package com.fenleren.replugin.event.base;

import android.app.Activity;

import com.renvanex.fenleren.utilslib.device.DeviceInfo;

/**
 * 插件统计事件: 行为/页面/区块/标签等字段, 设备号、包名与时间取自 activity
 */
public class SepperllitaEvent {
    private String did;
    private String pkg;
    private long ts;
    private String act;
    private String pg;
    private String blk;
    private String bl;
    private String label;
    private String eid;
    private String rv;
    private String dur;
    private String cust;

    public SepperllitaEvent(Activity activity) {
        did = DeviceInfo.getInstance().getDeviceId();
        pkg = activity.getPackageName();
        ts = System.currentTimeMillis();
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setPg(String pg) {
        this.pg = pg;
    }

    public void setBlk(String blk) {
        this.blk = blk;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setRv(String rv) {
        this.rv = rv;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public void setCust(String cust) {
        this.cust = cust;
    }
}
