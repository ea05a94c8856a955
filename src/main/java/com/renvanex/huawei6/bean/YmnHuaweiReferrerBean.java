/*
 * Holds a referrer string with its click and install times, all kept as strings, and renders them
 * as JSON through YmnGsonUtil in toString.
 */
package com.renvanex.huawei6.bean;

import com.renvanex.fenleren.util.thridsdk.YmnGsonUtil;

public class YmnHuaweiReferrerBean {

    private String referrer;
    private String clickTime;
    private String installTime;

    public YmnHuaweiReferrerBean(String referrer, String clickTime, String installTime) {
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
    }

    @Override
    public String toString() {
        return YmnGsonUtil.toJson(this);
    }
}
