/*
 * Shared constants for update checking, downloading and patching: timer intervals, handler message
 * codes, result and error codes, a check URL template, and preference keys. The check URL is a
 * format string filled with area, game and channel numbers plus version and env strings.
 */
package com.renvanex.libuniverse.appUpdate.utils;

/**
 * 版本检测升级接口 请求参数
 */
public class UpdateConstants {
    /****************更新方式*****************/
    /** 遍历检测更新 */
    public static final int DEFINE_CHECK_UPADTE_TIME = 30 * 60 * 1000;
    /** 启动时检测更新 */
    public static final int DEFINE_CHECK_UPADTE_DELY_TIME = 10 * 60 * 1000;
    /***********************************/
    public static final int DAEMON_CHECK_SERVICE_TIME = 600;
    /**
     * Values for a debug or release mode flag.
     */
    public static final int UPDATESERVICE_DEBUG   = 1;
    public static final int UPDATESERVICE_RELEASE = 0;
    /** 网络请求回调*/
    public static final int WHAT_COMPULSORY_RENEWAL = 1;
    public static final int WHAT_GENERAL_RENEWAL    = 0;
    /**
     * APK path results use -4 to -1 for failure states and 1 (WHAT_APKPATH_SUCCESS) for success.
     */
    public static final int WHAT_APKPATH_DEF_STATUS = -4;
    public static final int WHAT_APKPATH_FAIL_GET_SOURCE = -3;
    public static final int WHAT_APKPATH_FAIL_ERROR = -2;
    public static final int WHAT_APKPATH_FAIL_SING  = -1;
    /** 定时检测更新url */
    public static final String DEFINE_CHECK_URL = "https://update.example/needApkDiffUpdate?areaid=%d&gameid=%d&channel=%d&version=%s&env=%s";
    public static final int WHAT_APKPATH_SUCCESS = 1;
    /** 增量包保存*/
    public static final String LOCAL_PREFS_PATCH_NAME = "HadPatchFile";
    /**
     * These strings are preference keys.
     */
    public static final String LOCAL_PREFS_CHECK_URL_NAME = "checkURLInfo";
    public static final String LOCAL_PREFS_UPDATE_TYPE_NAME = "UpdateType";

    /** 下载状态与错误码*/
    public static final int WHAT_DOWNLOAD_SUCCESS = 10;
    public static final int WHAT_DOWNLOAD_ERROR = 11;
    public static final int WHAT_DOWNLOAD_PROGRESS = 12;
    public static final int WHAT_DOWNLOAD_FILE = 13;
    public static final int DOWNLOADACTIVITY_CREATE = 14;
    public static final int FILEDOWNLOADER_CREATE = 15;
    /**
     * Error codes 1 to 6 are a separate range from the download message codes 10 to 15.
     */
    public static final int ERROR_NOT_FIND_PATCH_URL        = 1;
    public static final int ERROR_ON_PARSE_UPDATE_URL_RESULT        = 2;
    public static final int ERROR_ON_PARSE_JSON_ERROR        = 3;
    public static final int ERROR_ON_GET_UPDATE_INFO        = 4;
    public static final int ERROR_ON_DOWNLOAD               = 5;
    public static final int ERROR_ON_PATCh                  = 6;

}
