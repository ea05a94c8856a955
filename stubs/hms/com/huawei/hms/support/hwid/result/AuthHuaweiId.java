/*
 * Stand-in for Huawei HMS (com.huawei.hms.support.hwid.result): a HUAWEI ID account, with its
 * real-name state: adult -1 = not verified, 0 = verified, under 18, 1 = verified, adult.
 */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String openId;
    private final String displayName;
    private final int adult;

    public AuthHuaweiId(String openId, String displayName, int adult) {
        this.openId = openId;
        this.displayName = displayName;
        this.adult = adult;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getAdult() {
        return adult;
    }
}
