/*
 * Carries the delivery response result code; DeliverOrder treats 0 as success.
 */
package com.renvanex.huawei6.bean;

public class DeliverOrderResponseBean {

    private int result;

    public int getResult() {
        return result;
    }
}
