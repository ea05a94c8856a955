/*
 * Thin static wrappers that delegate internal file path lookup and deletion to the utility
 * library's FileUtils.
 */
package com.renvanex.datafunsdk;

import com.renvanex.fenleren.utilslib.cache.FileUtils;

public class FileHelper {
    /**
     * 获取apk内部的files文件地址
     * @param fileName 文件名
     * @return 路径
     */
    public static String getInsidePath(String fileName) {
        return FileUtils.getInsideFilePath(fileName);
    }


    /**
     * 清空files文件夹
     */
    public static void clearInsideFiles() {
        FileUtils.removeInsideFile(InsidePaths.insideDir);
    }
}
