package com.renvanex.fenleren.utilslib.cache;

import android.os.Environment;

import com.renvanex.fenleren.utilslib.UtilsSdk;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtils {

    /**
     * 应用内部 files 目录下的路径
     */
    public static String getInsideFilePath(String fileName) {
        return new File(UtilsSdk.getContext().getFilesDir(), fileName).getAbsolutePath();
    }

    /**
     * 删除 files 目录下的文件或目录(含其内容)
     */
    public static void removeInsideFile(String fileName) {
        delete(new File(getInsideFilePath(fileName)));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static boolean isSDCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSDCardBaseDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static byte[] loadFileFromSDCard(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
