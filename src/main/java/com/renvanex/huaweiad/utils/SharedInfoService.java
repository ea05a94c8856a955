package com.renvanex.huaweiad.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 华为广告的本地标识: 是否同意协议, 是否个性化广告, 存在 SharedPreferences 中
 */
public class SharedInfoService {
    private static final String FILE_NAME = "huaweiad_shared_info";
    private static final String IS_AGREE_PROTOCOL = "is_agree_protocol";
    private static final String IS_PERSONAL = "is_personal";

    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context.getApplicationContext());
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocl(boolean isAgree) {
        preferences.edit().putBoolean(IS_AGREE_PROTOCOL, isAgree).apply();
    }

    public boolean getIsPersonal() {
        return preferences.getBoolean(IS_PERSONAL, true);
    }

    public void setIsPersonal(boolean isPersonal) {
        preferences.edit().putBoolean(IS_PERSONAL, isPersonal).apply();
    }
}
