package com.renvanex.sdk.update.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.renvanex.fenleren.utilslib.net.HostSetting;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 检查更新: 按区号, 游戏号, 渠道号和当前版本向更新服务询问 (后台线程), 有更新时提示用户,
 * 用户确定后由 DownloadActivity 下载补丁, 合成新包, 校验签名并安装. 另按 UpdateConstants 的间隔定时检查.
 * 更新服务的回复: {"update": true, "version": "新版本", "url": "补丁地址", "type": 更新类型}
 */
public class UpdateUtils {
    private static final String TAG = "UpdateUtils";

    private final Activity activity;
    private final UpdateListener eventListener;
    private int areaId;
    private int gameId;
    private int channelId;
    private int debug;
    private AlertDialog updateDialog = null;
    private DownloadActivity downloadActivity = null;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UpdateConstants.DOWNLOADACTIVITY_CREATE && downloadActivity != null && !activity.isDestroyed()) {
                downloadActivity.download();
            }
        }
    };

    private final Runnable timerCheck = new Runnable() {
        @Override
        public void run() {
            checkUpdate();
            handler.postDelayed(this, UpdateConstants.DEFINE_CHECK_UPADTE_TIME);
        }
    };

    public UpdateUtils(Activity activity, UpdateListener eventListener) {
        this.activity = activity;
        this.eventListener = eventListener;
    }

    public void init(int areaId, int gameId, int channelId, int debug) {
        this.areaId = areaId;
        this.gameId = gameId;
        this.channelId = channelId;
        this.debug = debug;
        handler.postDelayed(timerCheck, UpdateConstants.DEFINE_CHECK_UPADTE_DELY_TIME);
    }

    public void checkUpdate() {
        if (downloadActivity != null || (updateDialog != null && updateDialog.isShowing())) {
            Log.i(TAG, "正在更新, 不再检查");
            return;
        }
        final String version = getVersionName();
        final String checkUrl = String.format(UpdateConstants.DEFINE_CHECK_URL, areaId, gameId, channelId, version,
                debug == UpdateConstants.UPDATESERVICE_DEBUG ? "debug" : "release");
        activity.getSharedPreferences(UpdateConstants.LOCAL_PREFS_CHECK_URL_NAME, Context.MODE_PRIVATE)
                .edit().putString(version, checkUrl).commit();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject info = new JSONObject(get(checkUrl));
                    final int type = info.optInt("type", UpdateConstants.WHAT_GENERAL_RENEWAL);
                    activity.getSharedPreferences(UpdateConstants.LOCAL_PREFS_UPDATE_TYPE_NAME, Context.MODE_PRIVATE)
                            .edit().putInt(version, type).commit();
                    if (info.optBoolean("update")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isDestroyed()) {
                                    showUpdateDialog(info.optString("url"), info.optString("version"), type);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(TAG, "检查更新失败 " + checkUrl + " " + e);
                }
            }
        }).start();
    }

    private void showUpdateDialog(final String url, final String version, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage("发现新版本 " + version + ", 是否更新?")
                .setCancelable(false).setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        eventListener.onButtonClick(0);
                        downloadActivity = new DownloadActivity(activity, url, version, activity.getFilesDir(), handler, eventListener);
                    }
                });
        if (type != UpdateConstants.WHAT_COMPULSORY_RENEWAL) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    eventListener.onButtonClick(1);
                }
            });
        }
        updateDialog = builder.show();
    }

    private String getVersionName() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(HostSetting.url(url)).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }
}
