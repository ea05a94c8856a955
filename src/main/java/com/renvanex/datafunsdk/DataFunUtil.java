package com.renvanex.datafunsdk;

import android.content.Context;

import com.renvanex.datafunsdk.net.UploadConfig;
import com.renvanex.fenleren.utilslib.UtilsSdk;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Description: 上传所需的配置与 Context
 */
public class DataFunUtil {
    /**
     * 上传配置文件(assets)
     */
    public static final String UPLOAD_CONFIG = "datafun_upload.json";

    /**
     * 读取上传配置, 读不到时返回 null
     */
    public static UploadConfig getUploadConfig() {
        try (InputStream in = getUploadContext().getAssets().open(UPLOAD_CONFIG)) {
            UploadConfig config = JsonHelper.fromJson2(new String(in.readAllBytes(), StandardCharsets.UTF_8), UploadConfig.class);
            LogHelper.logInfo("上传配置: " + config);
            return config;
        } catch (Exception e) {
            LogHelper.logInfo("上传配置读取失败: " + UPLOAD_CONFIG + " " + e);
            return null;
        }
    }

    public static Context getUploadContext() {
        return UtilsSdk.getContext();
    }
}
