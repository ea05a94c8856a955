/*
 * Resolves a device identifier by preferring a copy cached in preferences or in a hidden file on
 * external storage, and falling back to the shared DeviceInfo singleton. getDeviceIdV2 reads
 * through getBfDataLocal, then writes the chosen value back to both stores. Read and write
 * failures are caught and ignored, so these helpers never throw to the caller.
 */
package com.renvanex.base.support;

import android.content.Context;
import android.text.TextUtils;

import com.renvanex.base.util.ResourceUtil;
import com.renvanex.fenleren.utilslib.cache.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class DeviceInfoManager {

    /**
     * File name, under the external storage base directory, of the file mirror of the id.
     */
    private static final String SAVE_DEVICE_ID_BFFILE_PATH = ".tidbf";
    /**
     * Preference key that holds the cached id.
     */
    private static final String SAVE_DEVICE_ID_SP_PATH = "pref.deviceid.key.bf";

    /**
     * Ignores the context and both caches and asks the singleton directly.
     */
    public static String getDeviceId(Context context) {
        return com.renvanex.fenleren.utilslib.device.DeviceInfo.getInstance().getDeviceId();
    }

    // 先从SharedPreferences和SD卡文件读取,读取不到或无效时使用DeviceInfo的设备号,并保存到这两处.
    public static String getDeviceIdV2(Context context) {
        String deviceId = getBfDataLocal(context);
        // An empty value or this fixed string (compared case-insensitively) counts as unusable, so
        // the singleton's id replaces it.
        if (TextUtils.isEmpty(deviceId) || ("02:00:00:00:00:00".equalsIgnoreCase(deviceId))) {
            deviceId = com.renvanex.fenleren.utilslib.device.DeviceInfo.getInstance().getDeviceId();
        }
        // Both stores are written even when the id came from a cache, which refills whichever one
        // was empty; writeTidbfFile skips the file when its content is unchanged.
        saveDeviceidFromBfdataSp(context, deviceId);
        saveBfDataLocal(deviceId);
        return deviceId;
    }

    private static String getBfDataLocal(Context context) {
        // The preference copy wins, and the file is read only when the preference is empty.
        String id = getDeviceidFromBfdataSp(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        try {
            byte[] data = FileUtils.loadFileFromSDCard(FileUtils.getSDCardBaseDir() + File.separator
                    + SAVE_DEVICE_ID_BFFILE_PATH);
            // Decoded with the platform default charset, as getBytes encodes it in writeTidbfFile;
            // any exception, such as a missing file, falls through to return the empty preference
            // value.
            return new String(data);
        } catch (Exception ex) {
        }
        return id;
    }

    private static String getDeviceidFromBfdataSp(Context context) {
        return ResourceUtil.getPreferences(context, SAVE_DEVICE_ID_SP_PATH);
    }

    private static void saveDeviceidFromBfdataSp(Context context, String id) {
        try {
            ResourceUtil.savePreferences(context, SAVE_DEVICE_ID_SP_PATH, id);
        } catch (Exception ex) {
        }
    }

    private static void saveBfDataLocal(String id) {
        // When storage is not mounted only the preference copy is kept.
        if (FileUtils.isSDCardMounted()) {
            try {
                writeTidbfFile(FileUtils.getSDCardBaseDir() + File.separator
                        + SAVE_DEVICE_ID_BFFILE_PATH, id);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Class-level synchronization keeps concurrent writers from interleaving, and the existing
     * content is compared first so an identical id is not rewritten.
     */
    private static synchronized void writeTidbfFile(String pathname, String data) {
        try {
            File file = new File(pathname);
            if (file.exists() && data.equals(new String(FileUtils.loadFileFromSDCard(pathname)))) {
                return;
            }
            // Creates the base directory if needed; try-with-resources closes the stream even if
            // the write fails.
            file.getParentFile().mkdirs();
            try (FileOutputStream outStream = new FileOutputStream(file)) {
                outStream.write(data.getBytes());
            }
        } catch (Exception ex) {
        }
    }
}
