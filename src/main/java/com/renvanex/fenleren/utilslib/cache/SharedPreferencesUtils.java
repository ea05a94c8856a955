package com.renvanex.fenleren.utilslib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvanex.fenleren.utilslib.UtilsSdk;

public class SharedPreferencesUtils {
    private static final String FILE_NAME = "ymn_utilslib";

    private static SharedPreferences sp() {
        return UtilsSdk.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }
}
