/*
 * Has the same referrer, click time and install time fields as YmnHuaweiReferrerBean plus a task
 * id, stored as given and rendered as JSON through YmnGsonUtil in toString.
 */
package com.renvanex.huawei6.bean;

import com.renvanex.fenleren.util.thridsdk.YmnGsonUtil;

public class YmnHuaweiTaskidBean {

    private String referrer;
    private String clickTime;
    private String installTime;
    private String taskid;

    public YmnHuaweiTaskidBean(String referrer, String clickTime, String installTime, String taskid) {
        this.referrer = referrer;
        this.clickTime = clickTime;
        this.installTime = installTime;
        this.taskid = taskid;
    }

    @Override
    public String toString() {
        return YmnGsonUtil.toJson(this);
    }
}
