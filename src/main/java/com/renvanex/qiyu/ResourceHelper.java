package com.renvanex.qiyu;

import android.content.Context;

/**
 * 插件资源初始化.
 * 插件用到的资源 id (com.renvanex.fenleren.libs.R) 是随应用一起编译的常量, 已与应用的资源一致, 不需改写.
 */
public class ResourceHelper {

    public static void initResourceR(Context context) {
    }
}
