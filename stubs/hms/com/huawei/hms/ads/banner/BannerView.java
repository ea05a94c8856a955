/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.banner.BannerView), not the real SDK: an empty
 * FrameLayout that can be inflated from XML; loadAd answers through HwAds.answer, and the loaded
 * blank ad shows as a plain orange bar.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

public class BannerView extends FrameLayout {
    private AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdId(String adId) {
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    /** 替身: 不轮播 */
    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(() -> {
            setBackgroundColor(0xFFFB8C00);
            adListener.onAdLoaded();
        }, code -> adListener.onAdFailed(code));
    }
}
