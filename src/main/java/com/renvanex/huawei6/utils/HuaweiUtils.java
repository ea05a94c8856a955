/*
 * Returns an empty string for any activity and never reads the argument.
 */
package com.renvanex.huawei6.utils;

import android.app.Activity;

public class HuaweiUtils {

    public static String getHuaweiVerison(Activity activity){
        return "";
    }

}
