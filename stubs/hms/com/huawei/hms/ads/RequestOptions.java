/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.RequestOptions), not the real SDK: only the members the
 * ads plugin calls.
 */
package com.huawei.hms.ads;

public class RequestOptions {
    private final int nonPersonalizedAd;

    private RequestOptions(int nonPersonalizedAd) {
        this.nonPersonalizedAd = nonPersonalizedAd;
    }

    public Builder toBuilder() {
        return new Builder().setNonPersonalizedAd(nonPersonalizedAd);
    }

    public static class Builder {
        private int nonPersonalizedAd;

        public Builder setNonPersonalizedAd(int nonPersonalizedAd) {
            this.nonPersonalizedAd = nonPersonalizedAd;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(nonPersonalizedAd);
        }
    }
}
