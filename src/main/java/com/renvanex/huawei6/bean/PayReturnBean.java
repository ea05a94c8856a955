/*
 * Pairs an order number with an extra string and renders both as JSON through YmnGsonUtil in
 * toString.
 */
package com.renvanex.huawei6.bean;

import com.renvanex.fenleren.util.thridsdk.YmnGsonUtil;

public class PayReturnBean {
    private String orderNo;
    private String other;

    public PayReturnBean(String orderNo, String other) {
        this.orderNo = orderNo;
        this.other = other;
    }

    @Override
    public String toString() {
        return YmnGsonUtil.toJson(this);
    }
}
