package com.renvanex.huaweiad.utils;

import android.content.Context;

public class UiHelper {
    /**
     * dp 转 px
     */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
