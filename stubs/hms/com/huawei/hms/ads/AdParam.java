/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.AdParam), not the real SDK: a request's parameters,
 * none of which the stand-in needs.
 */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
