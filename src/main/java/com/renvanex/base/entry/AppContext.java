package com.renvanex.base.entry;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.renvanex.base.support.DataPackable;
import com.renvanex.base.support.DataPacker;

import java.io.IOException;

/**
 * 应用环境: appid、渠道、分组、请求 key/secret 取自 application 的 meta-data
 * (BF_APPID, YMN_CHANNEL, BF_GROUPID, BF_REQUEST_KEY, BF_REQUEST_SECRET), init 传入的值优先;
 * 包名和版本取自包管理器.
 */
public class AppContext implements DataPackable {

    private static final String TAG = "AppContext";
    private static final String OS_TYPE = "android";
    private static final String SDK_VER = "1.0";

    private String appId;
    private String channelId;
    private String groupId;
    private String requestKey;
    private String requestSecret;
    private String areaId;
    private String packageName;
    private String verName;
    private String verCode;

    public AppContext(Context context) {
        packageName = context.getPackageName();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            verName = info.versionName;
            verCode = String.valueOf(info.versionCode);
            Bundle meta = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                appId = meta(meta, "BF_APPID");
                channelId = meta(meta, "YMN_CHANNEL");
                groupId = meta(meta, "BF_GROUPID");
                requestKey = meta(meta, "BF_REQUEST_KEY");
                requestSecret = meta(meta, "BF_REQUEST_SECRET");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private static String meta(Bundle meta, String key) {
        Object value = meta.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public void showLog() {
        Log.i(TAG, "appId=" + appId + ", channelId=" + channelId + ", groupId=" + groupId
                + ", package=" + packageName + ", version=" + verName + "(" + verCode + ")");
    }

    @Override
    public void messagePack(DataPacker packer) throws IOException {
        packer.packArray(8);
        packer.pack(channelId);
        packer.pack(groupId);
        packer.pack(areaId);
        packer.pack(packageName);
        packer.pack(verName);
        packer.pack(verCode);
        packer.pack(OS_TYPE);
        packer.pack(SDK_VER);
    }

    @Override
    public int getPackSize() {
        return DataPacker.getPackSize(8) + DataPacker.getPackSize(channelId) + DataPacker.getPackSize(groupId)
                + DataPacker.getPackSize(areaId) + DataPacker.getPackSize(packageName)
                + DataPacker.getPackSize(verName) + DataPacker.getPackSize(verCode)
                + DataPacker.getPackSize(OS_TYPE) + DataPacker.getPackSize(SDK_VER);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public String getRequestSecret() {
        return requestSecret;
    }

    public void setRequestSecret(String requestSecret) {
        this.requestSecret = requestSecret;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVerName() {
        return verName;
    }

    public String getVerCode() {
        return verCode;
    }

    public String getOsType() {
        return OS_TYPE;
    }

    public String getSdkVer() {
        return SDK_VER;
    }
}
