/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.BannerAdSize), not the real SDK: the stand-in banner
 * shows nothing, so a size is only a name.
 */
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_320_50 = new BannerAdSize();

    private BannerAdSize() {
    }
}
