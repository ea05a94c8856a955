/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.HwAds), not the real SDK: HMS Ads is not served here.
 * Ad requests reach no server: each answers loaded with a blank ad, asynchronously on the main
 * thread, unless a test sets failureCode.
 */
package com.huawei.hms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public class HwAds {
    /** 替身: 测试可设, 非 0 时之后的广告请求以此错误码失败 */
    public static volatile int failureCode;

    private static RequestOptions requestOptions = new RequestOptions.Builder().build();

    public static void init(Context context) {
        // 替身: 无需初始化
    }

    public static RequestOptions getRequestOptions() {
        return requestOptions;
    }

    public static void setRequestOptions(RequestOptions options) {
        requestOptions = options;
    }

    /** 替身: 应答一次广告请求, 在主线程上异步: 设了 failureCode 时失败, 否则加载成功 */
    public static void answer(final Runnable loaded, final IntConsumer failed) {
        final int code = failureCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (code != 0) {
                    failed.accept(code);
                } else {
                    loaded.run();
                }
            }
        });
    }
}
