package com.renvanex.huaweiad;

import android.content.Context;

public class ResourceHelper {
    /**
     * 初始化资源: 本插件的布局和 id 都经 ResourceManger 按名字在宿主包中查找, 没有要预先填入的 R 字段
     */
    public static void initResourceR(Context context) {
    }
}
