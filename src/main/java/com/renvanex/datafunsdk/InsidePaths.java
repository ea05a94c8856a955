package com.renvanex.datafunsdk;

/**
 * Description: apk内部files下的路径
 */
public class InsidePaths {
    /**
     * 事件库所在的目录, 删库时整个清空
     */
    public static String insideDir = "datafun";
}
