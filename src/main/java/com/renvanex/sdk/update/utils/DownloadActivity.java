/*
 * Downloads an update file, applies it with ApkUtils.apkpath and installs the APK at
 * ApkUtils.getApkPath, showing dialogs along the way. The constructor registers a connectivity
 * receiver and builds a FileDownloader on a background thread, posting DOWNLOADACTIVITY_CREATE to
 * the caller's handler when ready; download() then shows a progress dialog and starts the transfer
 * on another thread. Downloader callbacks become messages for a main-looper Handler, which updates
 * the dialog and, on success, patches on a worker thread, caching the status in SharedPreferences
 * per download URL. Patch results return to that Handler, which reports to the UpdateListener and
 * then installs or shows a dialog that exits the process.
 */
package com.renvanex.sdk.update.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.renvanex.sdk.update.apkpath.ApkUtils;
import com.renvanex.libuniverse.appUpdate.download.DownloadListener;
import com.renvanex.libuniverse.appUpdate.download.FileDownloader;

import java.io.File;

public class DownloadActivity {
    private static final String TAG = "DownloadActivity";
    private Context context;
    /**
     * Created on the constructor's background thread; stays null until that finishes, or for good
     * if construction throws, and download() and the size getters check for that.
     */
    private FileDownloader loader = null;
    /**
     * Bytes already on disk when the downloader was built; progress and size values subtract it so
     * they count only this session's transfer.
     */
    private int hadDownLoadSize = 0;

    /**
     * Created by showProgress; the handler touches it only when non-null, so messages arriving
     * before download() leave the dialog alone.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Optional; every call on it in this class is guarded by a null check.
     */
    private UpdateListener eventListener = null;
    /**
     * Holds the no-network dialog and doubles as a flag: the receiver shows a new one only while
     * this is null, and resets it when the network returns.
     */
    private AlertDialog newDialog = null;
    /**
     * Passed through unchanged as the version argument of onPatchApkStatus.
     */
    private String downloadVersion = null;

    /**
     * 创建下载器，并监听网络状态变化
     *
     * @param context
     * @param downUrl 下载地址
     */
    public DownloadActivity(final Context context, final String downUrl, String downloadVersion, final File savePath,
                            final Handler UpdateUtilsHandler, UpdateListener eventListener) {
        this.context = context;
        this.eventListener = eventListener;
        this.downloadVersion = downloadVersion;
        // Field initializers run before this constructor body, so mReceiver, handler and listern
        // are already set although they are declared further down.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(mReceiver, filter);

        // The DOWNLOADACTIVITY_CREATE message tells the caller that loader is set; until then
        // download() shows its dialog but starts nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    loader = new FileDownloader(DownloadActivity.this.context, downUrl, savePath, listern);
                    if (loader != null) {
                        hadDownLoadSize = loader.getDownLoadSize();
                        Message message = new Message();
                        message.what = UpdateConstants.DOWNLOADACTIVITY_CREATE;
                        UpdateUtilsHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    // Construction failures take the same route as download errors: a
                    // WHAT_DOWNLOAD_ERROR message to the handler.
                    listern.onError(UpdateConstants.WHAT_DOWNLOAD_ERROR, e.toString());
                }
            }
        }).start();
    }

    /**
     * Bound to the main looper so every dialog change runs on the UI thread, whichever thread
     * posts the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            int downloadSize;
            int totalSize;
            double percent;
            String downloadSizeStr;
            switch (msg.what) {
                case UpdateConstants.WHAT_APKPATH_SUCCESS:
                    // Defaults to WHAT_APKPATH_SUCCESS if the bundle lacks a status; both senders
                    // of this code in this class set one.
                    int status = msg.getData().getInt("status", UpdateConstants.WHAT_APKPATH_SUCCESS);

                    if (eventListener != null) {
                        eventListener.onButtonClick(UpdateConstants.WHAT_GENERAL_RENEWAL);
                        eventListener.onPatchApkStatus(downloadVersion, status);
                    }

                    if (progressDialog != null) {
                        // size and bigSize both come from getFileSize, so percent_ is 100 and the
                        // text shows the full size over itself, e.g. 2097152 bytes reads
                        // 2.00M/2.00M.
                        final int size = getFileSize();
                        final int bigSize = getFileSize();
                        final double sizes = size * 1.0d;
                        final double bigSizes = bigSize * 1.0d;
                        int percent_ = (int) (100 * (sizes / bigSizes));
                        String downloadSizeStr_ = null;
                        if (min1M <= bigSize) {
                            downloadSizeStr_ = String.format("%.2fM/%.2fM", sizes / min1M, bigSizes / min1M);
                        } else if (min1K <= bigSize) {
                            downloadSizeStr_ = String.format("%.2fK/%.2fK", sizes / min1K, bigSizes / min1K);
                        } else {
                            downloadSizeStr_ = String.format("%dB/%dB", size, bigSize);
                        }

                        progressDialog.setMessage(downloadSizeStr_);
                        progressDialog.setProgress(percent_);
                    }

                    // Starts installation straight away and also leaves a non-cancelable dialog
                    // whose button starts it again for the same path.
                    Log.e(TAG, "handleMessage:诶呀,正在安装 " + ApkUtils.getApkPath(context));
                    ApkUtils.installApk(context, ApkUtils.getApkPath(context));
                    showInsertAlertDialog(ApkUtils.getApkPath(context));

                    break;
                case UpdateConstants.WHAT_APKPATH_FAIL_ERROR:
                    //补丁失败  提示用户重新下载 强制重新下载
                    final int patchStatus = msg.getData().getInt("status", UpdateConstants.WHAT_APKPATH_FAIL_ERROR);
                    // The stored patch status reaches the listener before the dialog; that
                    // dialog's only button ends the process.
                    if (eventListener != null) {
                        eventListener.onPatchApkStatus(downloadVersion, patchStatus);
                    }
                    showAlertDialog("诶呀,下载过程中遇到了点小问题2222222222222222, 请退出应用重新下载.");

                    break;
                case UpdateConstants.WHAT_DOWNLOAD_PROGRESS:
                    downloadSize = msg.getData().getInt("downloadSize");
                    totalSize = msg.getData().getInt("totalSize");

                    // 显示的已下载大小扣除总大小的1%
                    double receivedSize;
                    // Worked example: after onProgress adds 1 to each value, downloadSize 1001 and
                    // totalSize 2001 give 1% = 20.01, receivedSize 980.99, percent 49.02 shown as
                    // 49, and since 2001 is at least 1024 the text reads 0.96K/1.95K. Below 1% the
                    // shown size is clamped to 0.
                    if (downloadSize * 1.0 >= 0.01 * totalSize) {
                        receivedSize = downloadSize * 1.0 - 0.01 * totalSize;
                    } else {
                        receivedSize = 0;
                    }

                    percent = (100 * (receivedSize / totalSize));

                    // The unit follows totalSize: 1048576 and above in megabytes, 1024 and above
                    // in kilobytes, otherwise whole bytes.
                    if (totalSize >= min1M) {
                        downloadSizeStr = String.format("%.2fM/%.2fM", receivedSize / min1M, totalSize * 1.0 / min1M);
                    } else if (totalSize >= min1K) {
                        downloadSizeStr = String.format("%.2fK/%.2fK", receivedSize / min1K, totalSize * 1.0 / min1K);
                    } else {
                        downloadSizeStr = String.format("%dB/%dB", (int) receivedSize, totalSize);
                    }

                    if (progressDialog != null) {
                        progressDialog.setMessage(downloadSizeStr);
                        progressDialog.setProgress((int) percent);
                    }
                    break;
                case UpdateConstants.WHAT_DOWNLOAD_SUCCESS:
                    // Connectivity stops being watched once the file is complete; nulling the
                    // field keeps this from unregistering twice, which Android rejects with an
                    // exception.
                    if (mReceiver != null) {
                        context.unregisterReceiver(mReceiver);
                        mReceiver = null;
                    }

                    if (loader != null && loader.getSaveFile() != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Patch results are cached per download URL, so a URL already
                                    // stored as WHAT_APKPATH_SUCCESS skips patching and goes
                                    // straight to install; any other stored value, including the
                                    // default WHAT_APKPATH_DEF_STATUS, patches again.
                                    final SharedPreferences hadPatch = context.getSharedPreferences(UpdateConstants.LOCAL_PREFS_PATCH_NAME, Context.MODE_PRIVATE);

                                    int status = hadPatch.getInt(loader.getDownloadURL(), UpdateConstants.WHAT_APKPATH_DEF_STATUS);
                                    if (status != UpdateConstants.WHAT_APKPATH_SUCCESS) {

                                        // Patches using the path ApkUtils.getApkPath returns and
                                        // the downloaded file; commit writes the status
                                        // synchronously on this worker thread before the result is
                                        // posted.
                                        status = ApkUtils.apkpath(context, ApkUtils.getApkPath(context), loader.getSaveFile().getAbsolutePath());

                                        SharedPreferences.Editor editor = hadPatch.edit();

                                        editor.putInt(loader.getDownloadURL(), status);
                                        editor.commit();

                                        if (status == UpdateConstants.WHAT_APKPATH_SUCCESS) {
                                            Message message = new Message();
                                            message.what = UpdateConstants.WHAT_APKPATH_SUCCESS;
                                            message.getData().putInt("status", status);
                                            handler.sendMessage(message);
                                        } else {
                                            Message message = new Message();
                                            message.what = UpdateConstants.WHAT_APKPATH_FAIL_ERROR;
                                            message.getData().putInt("status", status);
                                            handler.sendMessage(message);
                                        }

                                    } else {
                                        Message message = new Message();
                                        message.what = UpdateConstants.WHAT_APKPATH_SUCCESS;
                                        message.getData().putInt("status", status);
                                        handler.sendMessage(message);
                                    }

                                } catch (Exception e) {
                                    // An exception thrown before the commit leaves the stored
                                    // status unchanged, so the next success message patches again.
                                    Message message = new Message();
                                    message.what = UpdateConstants.WHAT_APKPATH_FAIL_ERROR;
                                    message.getData().putInt("status", UpdateConstants.WHAT_APKPATH_FAIL_ERROR);
                                    handler.sendMessage(message);

                                }
                            }
                        }).start();

                    } else {
                        // Without a saved file there is nothing to patch, so the user is told to
                        // restart and the dialog exits the process.
                        showAlertDialog("诶呀,下载过程中遇到了点小问题1111111111111111111111, 请退出应用重新下载.");
                    }
                    break;
                case UpdateConstants.WHAT_DOWNLOAD_ERROR:
                    //补丁文件下载失败  没获取到资源 提示用户重新下载
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The listener gets WHAT_APKPATH_FAIL_GET_SOURCE here, not the error code that
                    // was passed to onError.
                    if (eventListener != null) {
                        eventListener.onPatchApkStatus(downloadVersion, UpdateConstants.WHAT_APKPATH_FAIL_GET_SOURCE);
                    }
                    showAlertDialog("诶呀,下载过程中遇到了点小问题, 请退出应用重新下载.");
                    break;
            }
        }
    };

    /**
     * Byte thresholds for choosing M, K or B in the size text; 1048576 is 1024 * 1024.
     */
    private final static int min1M = 1048576;
    private final static int min1K = 1024;

    /**
     * Each callback only builds a message and posts it to the main-looper handler, so no UI work
     * runs on the thread that reports progress.
     */
    private DownloadListener listern = new DownloadListener() {

        @Override
        public void onProgress(int downloadSize, int totalSize) {
            if (handler != null) {
                Message message = new Message();
                message.what = UpdateConstants.WHAT_DOWNLOAD_PROGRESS;
                // Subtracting hadDownLoadSize counts this session only, and the +1 keeps the total
                // above zero when every byte was already present; e.g. hadDownLoadSize 400 with
                // 700 of 1000 bytes becomes 301 of 601.
                message.getData().putInt("downloadSize", downloadSize - hadDownLoadSize + 1);
                message.getData().putInt("totalSize", totalSize - hadDownLoadSize + 1);
                handler.sendMessage(message);
            }
        }

        @Override
        public void onSuccess() {
            Log.i(TAG, "onSuccess");
            if (handler != null) {
                Message message = new Message();
                message.what = UpdateConstants.WHAT_DOWNLOAD_SUCCESS;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            Log.i(TAG, "onError errCode = " + errCode + " message = " + errMsg);

            if (handler != null) {
                Message message = new Message();
                message.what = UpdateConstants.WHAT_DOWNLOAD_ERROR;
                message.getData().putString("msg", errMsg);
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Bytes this session transfers: loader size minus hadDownLoadSize, e.g. 1000 - 400 = 600. A
     * zero or negative difference becomes 1, which keeps it usable as a divisor, and -1 means no
     * loader yet.
     */
    public int getFileSize() {
        if (loader == null) {
            return -1;
        }

        return (loader.getFileSize() > hadDownLoadSize) ? (loader.getFileSize() - hadDownLoadSize) : 1;

    }

    /**
     * Bytes received this session when the loader reports more than hadDownLoadSize, otherwise the
     * loader's raw count; -1 before the loader exists.
     */
    public int getDownLoadSize() {
        if (loader == null) {
            return -1;
        }

        return (loader.getDownLoadSize() > hadDownLoadSize) ? (loader.getDownLoadSize() - hadDownLoadSize) : loader.getDownLoadSize();
    }

    // 判断网络变化状态的接收器
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {


        @Override
        public void onReceive(Context context, Intent intent) {
            // An available network clears newDialog so a later loss shows the dialog again;
            // repeated loss broadcasts while newDialog is set add no further dialogs.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                //如果相等的话就说明网络状态发生了变化
                Log.d("mark", "网络状态已经改变");
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    Log.d("mark", "当前网络可用");
                    newDialog = null;
                } else {
                    if (newDialog == null) {
                        showAlertDialog();
                    }
                    Log.e("mark", "没有可用网络");
                }
            }
        }
    };

    /**
     * Non-cancelable prompt: the positive button only dismisses it, the negative one opens system
     * settings through the android.settings.SETTINGS action.
     */
    private void showAlertDialog() {

        newDialog = new AlertDialog.Builder(context).setMessage("网络异常，请检查网络是否正常?").setCancelable(false).setPositiveButton("取消", null).setNegativeButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent("android.settings.SETTINGS");
                context.startActivity(intent);


            }
        }).show();

    }

    /**
     * Shows the progress dialog on the calling thread, then starts the transfer on a new thread;
     * if loader is still null no download starts and no message follows.
     */
    public void download() {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (loader != null) {
                        loader.startDownload();
                    }
                } catch (Exception e) {
                    listern.onError(UpdateConstants.WHAT_DOWNLOAD_ERROR, e.toString());
                }
            }
        }).start();
    }

    /**
     * Before any progress arrives the bar sits at 100 and the text shows getFileSize over itself,
     * e.g. 600B/600B; with no loader getFileSize is -1, giving -1B/-1B. WHAT_DOWNLOAD_PROGRESS
     * messages later overwrite both values.
     */
    private void showProgress() {
        String downloadSizeStr_ = null;
        if (min1M <= getFileSize()) {
            downloadSizeStr_ = String.format("%.2fM/%.2fM", getFileSize() * 1.0 / min1M, getFileSize() * 1.0 / min1M);
        } else if (min1K <= getFileSize()) {
            downloadSizeStr_ = String.format("%.2fK/%.2fK", getFileSize() * 1.0 / min1K, getFileSize() * 1.0 / min1K);
        } else {
            downloadSizeStr_ = String.format("%dB/%dB", getFileSize(), getFileSize());
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(100);
        progressDialog.setMessage(downloadSizeStr_);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setProgress(100);
        progressDialog.setMessage(downloadSizeStr_);

    }

    /**
     * The install button reports WHAT_GENERAL_RENEWAL to the listener and installs from path; the
     * dialog cannot be cancelled, so that button is its only exit.
     */
    private void showInsertAlertDialog(final String path) {
        Log.e(TAG, "showInsertAlertDialog: " + path);

        new AlertDialog.Builder(context).setMessage("全新版本下载完成,即刻体验!").setCancelable(false).setPositiveButton("安装", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (eventListener != null) {
                    eventListener.onButtonClick(UpdateConstants.WHAT_GENERAL_RENEWAL);
                }

                ApkUtils.installApk(context, path);
            }
        }).show();

    }

    /**
     * The single button calls System.exit(0), ending the whole process; since the dialog is
     * non-cancelable, there is no way to dismiss it and keep running.
     */
    private void showAlertDialog(String str) {
        Log.e(TAG, "showAlertDialog: " + str);

        new AlertDialog.Builder(context).setMessage(str).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        }).show();
    }

}
