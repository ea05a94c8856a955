package com.renvanex.huaweiad.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.NativeAd;
import com.renvanex.huaweiad.common.ResourceManger;

/**
 * 按创意类型生成原生广告视图: 标题, 图片, 下载按钮各按类型取舍, 都带一个关闭按钮
 */
public class HWNativeViewFactory {

    public interface OnCloseListener {
        void onClose();
    }

    // 纯图片
    public static View createImageOnlyAdView(NativeAd nativeAd, ViewGroup parentView, OnCloseListener onCloseListener) {
        LinearLayout adView = createAdView(parentView.getContext(), onCloseListener);
        adView.addView(createImage(parentView.getContext()));
        return adView;
    }

    // 大图 + 标题
    public static View createMediumAdView(NativeAd nativeAd, ViewGroup parentView, OnCloseListener onCloseListener) {
        LinearLayout adView = createAdView(parentView.getContext(), onCloseListener);
        adView.addView(createTitle(nativeAd, parentView.getContext()));
        adView.addView(createImage(parentView.getContext()));
        return adView;
    }

    // 大图 + 标题 + 下载按钮
    public static View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup parentView, OnCloseListener onCloseListener) {
        View adView = createMediumAdView(nativeAd, parentView, onCloseListener);
        Button download = new Button(parentView.getContext());
        download.setText("下载");
        ((LinearLayout) adView).addView(download);
        return adView;
    }

    // 小图 + 标题
    public static View createSmallImageAdView(NativeAd nativeAd, ViewGroup parentView, OnCloseListener onCloseListener) {
        LinearLayout adView = createAdView(parentView.getContext(), onCloseListener);
        LinearLayout row = new LinearLayout(parentView.getContext());
        row.addView(createImage(parentView.getContext()));
        row.addView(createTitle(nativeAd, parentView.getContext()));
        adView.addView(row);
        return adView;
    }

    // 标题 + 三张小图
    public static View createThreeImagesAdView(NativeAd nativeAd, ViewGroup parentView, OnCloseListener onCloseListener) {
        LinearLayout adView = createAdView(parentView.getContext(), onCloseListener);
        adView.addView(createTitle(nativeAd, parentView.getContext()));
        LinearLayout row = new LinearLayout(parentView.getContext());
        for (int i = 0; i < 3; i++) {
            row.addView(createImage(parentView.getContext()));
        }
        adView.addView(row);
        return adView;
    }

    private static LinearLayout createAdView(Context context, final OnCloseListener onCloseListener) {
        LinearLayout adView = new LinearLayout(context);
        adView.setOrientation(LinearLayout.VERTICAL);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseListener.onClose();
            }
        });
        adView.addView(close);
        return adView;
    }

    private static ImageView createImage(Context context) {
        ImageView image = new ImageView(context);
        image.setImageResource(ResourceManger.getId(context, "R.drawable.native_ad_image"));
        return image;
    }

    private static TextView createTitle(NativeAd nativeAd, Context context) {
        TextView title = new TextView(context);
        title.setText(nativeAd.getTitle());
        return title;
    }
}
