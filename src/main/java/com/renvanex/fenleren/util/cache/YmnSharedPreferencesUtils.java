package com.renvanex.fenleren.util.cache;

import com.renvanex.fenleren.utilslib.cache.SharedPreferencesUtils;

public class YmnSharedPreferencesUtils {
    private static final String AGREE_PRIVACY = "ymn_agree_privacy";

    /**
     * 用户是否已同意隐私协议
     */
    public static boolean isAgreeprivacy() {
        return "true".equals(SharedPreferencesUtils.getString(AGREE_PRIVACY));
    }
}
