/*
 * Holds shared constants for the update code: time intervals, the update-check URL template,
 * SharedPreferences names, and the status and message codes passed between DownloadActivity and
 * UpdateListener.
 */
package com.renvanex.sdk.update.utils;

public class UpdateConstants {


    /**
     * 30 minutes in milliseconds, 1800000.
     */
    public static final int DEFINE_CHECK_UPADTE_TIME = 30 * 60 * 1000;//检查更新时间间隔

    /**
     * Filled with String.format: three integers for areaid, gameid and channel, then strings for
     * version and env.
     */
    public static final String DEFINE_CHECK_URL = "https://update-service.example/needApkDiffUpdate?areaid=%d&gameid=%d&channel=%d&version=%s&env=%s";


    public static final int UPDATESERVICE_RELEASE = 0;//更新服务的发布模式
    public static final int UPDATESERVICE_DEBUG = 1;//更新服务的调试模式
    public static final int WHAT_COMPULSORY_RENEWAL = 1;//任务错误   必须重新下载
    public static final int WHAT_GENERAL_RENEWAL = 0;//正常  或者 用户点击的 取消更新

    public static final int WHAT_APKPATH_DEF_STATUS = -4;//补丁进度 默认
    public static final int WHAT_APKPATH_FAIL_ERROR = -2;//补丁失败
    public static final int WHAT_APKPATH_FAIL_GET_SOURCE = -3;//补丁失败 没获取到资源

    public static final int WHAT_APKPATH_SUCCESS = 1;//补丁成功
    public static final int WHAT_APKPATH_FAIL_SING = -1;//签名错误
    /**
     * Keys in this preferences file are download URLs and values are patch status codes.
     */
    public static final String LOCAL_PREFS_PATCH_NAME = "HadPatchFile";//补丁结果记录 以下载地址为键
    public static final String LOCAL_PREFS_UPDATE_TYPE_NAME = "UpdateType";//检查更新类型
    public static final String LOCAL_PREFS_CHECK_URL_NAME = "checkURLInfo";//检查更新地址信息

    public static final int DAEMON_CHECK_SERVICE_TIME = 10 * 60;//守护进程检查间隔

    /**
     * DownloadActivity's handler uses 1, -2, 10, 11 and 12 as case labels, so these codes must
     * stay distinct.
     */
    public static final int WHAT_DOWNLOAD_SUCCESS = 10;//补丁文件下载成功
    public static final int WHAT_DOWNLOAD_ERROR = 11;//补丁文件下载失败
    public static final int WHAT_DOWNLOAD_PROGRESS = 12;//补丁文件下载进度
    public static final int WHAT_DOWNLOAD_FILE = 13;//补丁文件 开始下载

    public static final int DOWNLOADACTIVITY_CREATE = 14;//下载器创建完成
    public static final int FILEDOWNLOADER_CREATE = 15;

    public static final int DEFINE_CHECK_UPADTE_DELY_TIME = 10000;//延迟主动检查更新
}
