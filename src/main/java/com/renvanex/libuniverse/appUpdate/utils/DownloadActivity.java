/*
 * Runs a patch download with on-screen feedback, then installs the rebuilt APK. The constructor
 * registers a connectivity receiver, then a worker thread creates the FileDownloader and posts
 * DOWNLOADACTIVITY_CREATE to the caller's handler. download() must come after that message,
 * because loader is null before it and the download thread would do nothing. Downloader callbacks
 * become messages to a main-looper Handler that updates the progress dialog. On success another
 * thread rebuilds the APK with ApkUtils.apkpath, saves the status per version in preferences and
 * posts the outcome back. Success reports timings, opens the installer and shows an install
 * dialog; every failure path ends in a dialog whose button exits the process.
 */
package com.renvanex.libuniverse.appUpdate.utils;

import android.annotation.SuppressLint;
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
import android.provider.Settings;
import android.util.Log;

import com.renvanex.libuniverse.appUpdate.apkpath.ApkUtils;
import com.renvanex.libuniverse.appUpdate.download.DownloadListener;
import com.renvanex.libuniverse.appUpdate.download.FileDownloader;

import java.io.File;
import java.util.ArrayList;

public class DownloadActivity
{

    private static final String TAG = "DownloadActivity";
    private Context context = null;
    /**
     * Assigned on the constructor's worker thread. It stays null until then, and for good if
     * FileDownloader's constructor throws.
     */
    private FileDownloader loader = null;
    /**
     * Bytes the downloader reported as already present when it was created. Progress and sizes
     * subtract this value so the dialog covers only what this run fetches.
     */
    private int hadDownLoadSize = 0;

    private ProgressDialog progressDialog = null;

    private UpdateListener eventListener = null;

    /**<p>Description:网络监听弹出框，不一直弹出</p>
     */
    private AlertDialog newDialog = null;

    /**
     * Key for the cached patch status in preferences, and the version passed to onPatchApkStatus.
     */
    private String downloadVersion = null;

    /**
     * mStartTime is the base for the elapsed time in each Repoter report; mApiTime is passed
     * through unchanged.
     */
    private long mStartTime;
    private long mApiTime;

    /**
     * Bound to the main looper, so dialog and listener calls posted from the download and patch
     * threads run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
            case UpdateConstants.WHAT_DOWNLOAD_PROGRESS:
            {
                int downloadSize = msg.getData().getInt("downloadSize");
                int totalSize = msg.getData().getInt("totalSize");
                // Example: totalSize 2,000,000 and downloadSize 1,020,000 give a 1% threshold of
                // 20,000, per 1,000,000, percent 50 and text 0.95M/1.91M. Below the 1% mark the
                // dialog shows 0 of the total instead.
                double progress = (double)downloadSize * 1.0;
                double download = 0.01 * (double)totalSize;
                if(progress >= download)
                {
                    double per = progress - download;
                    double total = totalSize * 1.0;
                    double p = per/total;
                    int percent = (int)(100 * p);
                    String showText = "";
                    // The unit follows totalSize: at least 1 MiB shows M, at least 1 KiB shows K,
                    // and anything smaller shows whole bytes with per truncated to int.
                    if(totalSize >= 1024 * 1024)
                    {
                        showText = String.format("%.2fM/%.2fM", per/(1024 * 1024), total * 1.0/(1024 * 1024));
                    }
                    else if(totalSize >= 1024)
                    {
                        showText = String.format("%.2fK/%.2fK", per/(1024), total * 1.0/(1024));
                    }
                    else
                    {
                        showText = String.format("%dB/%dB", (int)per, totalSize);
                    }

                    if(progressDialog != null)
                    {
                        progressDialog.setMessage(showText);
                        progressDialog.setProgress(percent);
                    }
                }
                else
                {
                    double total = totalSize * 1.0;
                    String showText = "";
                    if(totalSize >= 1024 * 1024)
                    {
                        showText = String.format("%.2fM/%.2fM", 0.0, total * 1.0/(1024 * 1024));
                    }
                    else if(totalSize >= 1024)
                    {
                        showText = String.format("%.2fK/%.2fK", 0.0, total * 1.0/(1024));
                    }
                    else
                    {
                        showText = String.format("%dB/%dB", 0, totalSize);
                    }


                    if(progressDialog != null)
                    {
                        progressDialog.setMessage(showText);
                        progressDialog.setProgress(0);
                    }
                }
                break;
            }
            case UpdateConstants.WHAT_APKPATH_SUCCESS:
                // A missing status defaults to the success constant itself.
                int status = msg.getData().getInt("status", UpdateConstants.WHAT_APKPATH_SUCCESS);
                if(eventListener != null)
                {
                    eventListener.onButtonClick(UpdateConstants.WHAT_GENERAL_RENEWAL);
                    eventListener.onPatchApkStatus(downloadVersion, status);
                }
                if(progressDialog != null)
                {
                    // Both values come from getFileSize, which returns -1 or a positive number.
                    // The ratio is therefore always 1, the bar is set to 100, and the text shows
                    // the same size twice.
                    int filesize = getFileSize();
                    int downloadeSize = getFileSize();
                    double progress = (double)filesize * 1.0;
                    double download = (double)downloadeSize;
                    int percent = (int)(100.0 * progress/download);
                    String showText = "";
                    if(downloadeSize >= 1024 * 1024)
                    {
                        showText = String.format("%.2fM/%.2fM", progress/(1024 * 1024), download * 1.0/(1024 * 1024));
                    }
                    else if(downloadeSize >= 1024)
                    {
                        showText = String.format("%.2fK/%.2fK", progress/(1024), download * 1.0/(1024));
                    }
                    else
                    {
                        showText = String.format("%dB/%dB", filesize, downloadeSize);
                    }
                    progressDialog.setMessage(showText);
                    progressDialog.setProgress(percent);
                }

                // loader is non-null here, because this message is only posted from the thread
                // started inside the loader null check of the download-success case.
                Repoter.getInstance().report(
                        1,
                        0,
                        "success",
                        System.currentTimeMillis() - mStartTime,
                        mApiTime,
                        loader.getTotalTime()
                );

                // The installer opens right away; the dialog then offers to open it again.
                ApkUtils.installApk(context, ApkUtils.getApkPath(context));
                showInsertAlertDialog(ApkUtils.getApkPath(context));
                break;
            case UpdateConstants.WHAT_DOWNLOAD_SUCCESS:
                // The field is cleared after unregistering so a second success message does not
                // unregister again, which Android rejects with an exception.
                if(mReceiver != null)
                {
                    context.unregisterReceiver(mReceiver);
                    mReceiver = null;
                }

                if(loader != null && loader.getSaveFile() != null)
                {
                    new Thread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {
                                SharedPreferences hadPatch = context.getSharedPreferences(UpdateConstants.LOCAL_PREFS_PATCH_NAME, Context.MODE_PRIVATE);
                                // The patch status is cached per downloadVersion. Once a run has
                                // stored the success value, patching is skipped and success is
                                // posted straight away.
                                int status = hadPatch.getInt(downloadVersion, UpdateConstants.WHAT_APKPATH_DEF_STATUS);
                                if(status != UpdateConstants.WHAT_APKPATH_SUCCESS)
                                {
                                    // The rebuilt APK goes to the fixed getApkPath location, and
                                    // the downloaded file is the patch. The status from apkpath
                                    // (1, -1, -2 or -3) is stored as is.
                                    status = ApkUtils.apkpath(context, ApkUtils.getApkPath(context), loader.getSaveFile().getAbsolutePath());
                                    SharedPreferences.Editor editor = hadPatch.edit();
                                    editor.putInt(downloadVersion, status);
                                    // commit writes synchronously on this worker thread, so the
                                    // status is saved before the outcome message is posted.
                                    editor.commit();
                                    if(status == UpdateConstants.WHAT_APKPATH_SUCCESS)
                                    {
                                        Message msg = new Message();
                                        msg.what = UpdateConstants.WHAT_APKPATH_SUCCESS;
                                        msg.getData().putInt("status", status);
                                        handler.sendMessage(msg);
                                    }
                                    else
                                    {
                                        Message msg = new Message();
                                        msg.what = UpdateConstants.WHAT_APKPATH_FAIL_ERROR;
                                        msg.getData().putInt("status", status);
                                        handler.sendMessage(msg);
                                        // Failure reports pass 0 and an error code where the
                                        // success report passes 1 and 0.
                                        Repoter.getInstance().report(
                                                0,
                                                UpdateConstants.ERROR_ON_PATCh,
                                                "status = " + status,
                                                System.currentTimeMillis() - mStartTime,
                                                mApiTime,
                                                loader.getTotalTime()
                                        );
                                    }
                                }
                                else
                                {
                                    Message msg = new Message();
                                    msg.what = UpdateConstants.WHAT_APKPATH_SUCCESS;
                                    msg.getData().putInt("status", status);
                                    handler.sendMessage(msg);
                                }
                            }
                            catch(Exception e)
                            {
                                // Any exception in this thread, from preferences, the loader or
                                // patching, is reported with the fixed status
                                // WHAT_APKPATH_FAIL_ERROR.
                                Message msg = new Message();
                                msg.what = UpdateConstants.WHAT_APKPATH_FAIL_ERROR;
                                msg.getData().putInt("status", UpdateConstants.WHAT_APKPATH_FAIL_ERROR);
                                Repoter.getInstance().report(
                                        0,
                                        UpdateConstants.ERROR_ON_PATCh,
                                        e.getMessage(),
                                        System.currentTimeMillis() - mStartTime,
                                        mApiTime,
                                        loader.getTotalTime()
                                );
                                handler.sendMessage(msg);
                            }
                        }
                    }).start();
                }
                else
                {
                    // Without a saved file the process-exit dialog appears directly, with no
                    // listener call and no report.
                    showAlertDialog("诶呀,下载过程中遇到了点小问题, 请退出应用重新下载.");
                }
                break;
            case UpdateConstants.WHAT_DOWNLOAD_ERROR:
                // 补丁文件下载失败: 没获取到资源, 提示用户重新下载
                if(progressDialog != null)
                {
                    progressDialog.dismiss();
                }
                if(eventListener != null)
                {
                    eventListener.onPatchApkStatus(downloadVersion, UpdateConstants.WHAT_APKPATH_FAIL_GET_SOURCE);
                }
                showAlertDialog("诶呀,下载过程中遇到了点小问题, 请退出应用重新下载.");
                break;
            case UpdateConstants.WHAT_APKPATH_FAIL_ERROR:
                // status is the local declared in the patch-success case above. Java keeps it in
                // scope across the switch, but it must be assigned here before use, and wrapping
                // that case in braces would hide it.
                status = msg.getData().getInt("status", UpdateConstants.WHAT_APKPATH_FAIL_ERROR);
                if(eventListener != null)
                {
                    eventListener.onPatchApkStatus(downloadVersion, status);
                }
                showAlertDialog("诶呀,下载过程中遇到了点小问题, 请退出应用重新下载.");
                break;
            default:
                break;

            }
        }
    };

    private DownloadListener listern = new DownloadListener()
    {
        public void onProgress(int progress,int totolSize)
        {

            if(handler != null)
            {
                Message msg = new Message();
                msg.what = UpdateConstants.WHAT_DOWNLOAD_PROGRESS;
                // Runs on the downloader's thread and only posts a message. The +1 on both sizes
                // keeps totalSize at least 1 when totolSize equals hadDownLoadSize. For example,
                // had 300, progress 800 and total 1000 post 501 and 701.
                msg.getData().putInt("downloadSize",progress - hadDownLoadSize + 1);
                msg.getData().putInt("totalSize", totolSize - hadDownLoadSize + 1);
                handler.sendMessage(msg);
            }
        }

        public void onSuccess()
        {
            Log.i(TAG, "onSuccess");
            if(handler != null)
            {
                Message msg = new Message();
                msg.what = UpdateConstants.WHAT_DOWNLOAD_SUCCESS;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onError(int errCode, String errMsg)
        {
            Log.i(TAG, "onError errCode = " + errCode + " message = " + errMsg);
            if(handler != null)
            {
                Message msg = new Message();
                msg.what = UpdateConstants.WHAT_DOWNLOAD_ERROR;
                msg.getData().putString("msg", errMsg);
                handler.sendMessage(msg);
            }

            // The error is reported here on the calling thread, not in the handler. loader is null
            // when FileDownloader's constructor failed, so the reported time is then 0.
            Repoter.getInstance().report(
                    0,
                    errCode,
                    errMsg,
                    System.currentTimeMillis() - mStartTime,
                    mApiTime,
                    loader == null ? 0 : loader.getTotalTime()
            );
        }

    };

    /**
     * Shows the network dialog once per outage. newDialog stays set while the network is down and
     * is reset when a usable network returns, so the next loss shows a new dialog; the old one is
     * not dismissed.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver()
    {
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION))
            {
                // 如果相等的话就说明网络状态发生了变化
                Log.d("mark", "网络状态已经改变");

                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

                if (activeNetInfo != null && activeNetInfo.isAvailable())
                {

                    Log.d("mark", "当前网络可用");
                    newDialog = null;
                }
                else
                {// 网络不可用
                    if(newDialog == null)
                    {
                        showAlertDialog();
                    }

                    Log.e("mark", "没有可用网络");

                }
            }
        }
    };


    /**
     * The receiver is registered before any download starts and is only unregistered in the
     * download-success case. Errors while creating the downloader go through listern.onError,
     * which shows the exit dialog and reports.
     */
    public DownloadActivity(final Context context, final ArrayList<String> downUrl, final String version,final File savePath,final Handler UpdateUtilsHandler,
                            UpdateListener eventListener, long startTime, long apiTime)
    {
        this.context = context;
        this.eventListener = eventListener;
        this.downloadVersion = version;

        this.mStartTime = startTime;
        this.mApiTime = apiTime;

        // 注册广播
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.context.registerReceiver(mReceiver, mFilter);

        new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                try
                {
                	loader = new FileDownloader(context, downUrl, savePath, listern, version);
                	if (loader != null)
                    {
                	    // hadDownLoadSize is set before DOWNLOADACTIVITY_CREATE is posted, so
                	    // callers that wait for that message find the baseline in place.
                	    hadDownLoadSize = loader.getDownLoadSize();
                        Message msg = new Message();
                        msg.what = UpdateConstants.DOWNLOADACTIVITY_CREATE;
                        UpdateUtilsHandler.sendMessage(msg);
                    }
                }
                catch(Exception e)
                {
                    listern.onError(UpdateConstants.ERROR_ON_DOWNLOAD, e.toString());
                }
            }
        }).start();
        
    }

    /**
     * Size of the part still to fetch: -1 without a loader, otherwise file size minus
     * hadDownLoadSize, or 1 when that difference is not positive. File 5000 and had 2000 give
     * 3000; had 5000 gives 1.
     */
    public int getFileSize()
    {
        return loader == null ? -1 : (loader.getFileSize() > hadDownLoadSize ? loader.getFileSize() - hadDownLoadSize : 1);
    }

    /**
     * Downloaded bytes in this run: -1 without a loader, downloaded minus hadDownLoadSize when
     * larger, otherwise the raw downloaded count.
     */
    public int getDownLoadSize()
    {
        return loader == null ? -1 : (loader.getDownLoadSize() > hadDownLoadSize ? loader.getDownLoadSize() - hadDownLoadSize : loader.getDownLoadSize());
    }

    /**
     * Non-cancelable network dialog: the first button only closes it and the second opens system
     * settings. Storing it in newDialog stops the receiver from stacking more dialogs.
     */
    private void showAlertDialog()
    {
        newDialog = new AlertDialog.Builder(context).setMessage("网络异常，请检查网络是否正常?").setCancelable(false).setPositiveButton("取消", null)
                .setNegativeButton("设置", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        context.startActivity(intent);
                    }
                }).show();
    }

    public void download()
    {

        // showProgress creates and shows a dialog, so call download on the main thread.
        showProgress();
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // If loader is not yet set, the thread ends without starting anything and no
                    // error is raised.
                    if(loader != null)
                    {
                        loader.startDownload();
                    }
                }
                catch(Exception e)
                {
                    listern.onError(UpdateConstants.ERROR_ON_DOWNLOAD, e.toString());
                }
            }
        }).start();
    }

    private void showProgress()
    {
        // Until the first progress message, the text shows getFileSize over itself and the bar
        // sits at 100. For example, 3000 bytes read 2.93K/2.93K.
        String showText = "";
        if(getFileSize() >= 1024 * 1024)
        {
            showText = String.format("%.2fM/%.2fM", getFileSize() * 1.0/(1024 * 1024), getFileSize() * 1.0/(1024 * 1024));
        }
        else if(getFileSize() >= 1024)
        {
            showText = String.format("%.2fK/%.2fK", getFileSize() * 1.0/(1024), getFileSize() * 1.0/(1024));
        }
        else
        {
            showText = String.format("%dB/%dB", getFileSize(), getFileSize());
        }

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(100);
        progressDialog.setMessage(showText);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        progressDialog.setProgress(100);
        progressDialog.setMessage(showText);
    }

    private void showInsertAlertDialog(final String path)
    {

        new AlertDialog.Builder(context).setMessage("全新版本下载完成,即刻体验!").setCancelable(false)
        .setPositiveButton("安装", new DialogInterface.OnClickListener()
        {
            // Each tap reopens the installer and shows this dialog again, and the dialog cannot be
            // cancelled, so one stays on screen after every tap.
            public void onClick(DialogInterface dialog, int whichButton)
            {
                if(eventListener != null)
                {
                    eventListener.onButtonClick(UpdateConstants.WHAT_GENERAL_RENEWAL);
                }
                ApkUtils.installApk(context, path);
                showInsertAlertDialog(path);
            }
        }).show();

    }

    private void showAlertDialog(String info)
    {
        new AlertDialog.Builder(context).setMessage(info).setCancelable(false)
        .setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                // System.exit(0) ends the whole process, not just the dialog.
                System.exit(0);
            }
        }).show();
    }

}
