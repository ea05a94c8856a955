package com.renvanex.libuniverse.appUpdate.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.renvanex.fenleren.utilslib.net.HostSetting;
import com.renvanex.libuniverse.appUpdate.utils.UpdateConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 补丁文件下载器: 创建时探测文件大小, 已保存的部分保留并从断点续传 (Range),
 * 进度, 成功, 失败经 DownloadListener 回调. 有多个镜像地址时依次尝试.
 */
public class FileDownloader {
    private static final String TAG = "FileDownloader";
    private static final int TIMEOUT = 15000;

    private final List<String> urls;
    private final File saveFile;
    private final DownloadListener listener;
    private volatile String downloadUrl;
    private volatile int fileSize;
    private volatile int downloadSize;
    private volatile long totalTime;

    public FileDownloader(Context context, String url, File saveDir, DownloadListener listener) {
        this(Collections.singletonList(url), saveDir, listener, Uri.parse(url).getLastPathSegment());
    }

    public FileDownloader(Context context, ArrayList<String> urls, File saveDir, DownloadListener listener, String version) {
        this(urls, saveDir, listener, version + ".patch");
    }

    private FileDownloader(List<String> urls, File saveDir, DownloadListener listener, String fileName) {
        this.urls = urls;
        this.listener = listener;
        saveDir.mkdirs();
        saveFile = new File(saveDir, fileName);
        downloadUrl = urls.get(0);
        for (String url : urls) {
            try {
                HttpURLConnection conn = open(url);
                int code = conn.getResponseCode();
                conn.disconnect();
                if (code == HttpURLConnection.HTTP_OK) {
                    downloadUrl = url;
                    fileSize = conn.getContentLength();
                    break;
                }
                Log.e(TAG, "探测文件大小失败 " + url + " code = " + code);
            } catch (IOException e) {
                Log.e(TAG, "探测文件大小失败 " + url + " " + e);
            }
        }
        downloadSize = (int) saveFile.length();
        if (fileSize > 0 && downloadSize > fileSize) {
            // 已保存的比服务器上的大: 不是同一个文件, 重新下载
            saveFile.delete();
            downloadSize = 0;
        }
    }

    /**
     * 从已保存的位置续传, 当前地址失败时依次换下一个镜像.
     */
    public void startDownload() {
        long start = System.currentTimeMillis();
        String error = "no url";
        for (int i = urls.indexOf(downloadUrl); i < urls.size(); i++) {
            downloadUrl = urls.get(i);
            try {
                download(downloadUrl);
                totalTime = System.currentTimeMillis() - start;
                listener.onSuccess();
                return;
            } catch (IOException e) {
                error = downloadUrl + " " + e;
                Log.e(TAG, "下载失败 " + error);
            }
        }
        totalTime = System.currentTimeMillis() - start;
        listener.onError(UpdateConstants.ERROR_ON_DOWNLOAD, error);
    }

    private void download(String url) throws IOException {
        if (fileSize > 0 && downloadSize == fileSize) {
            return;
        }
        HttpURLConnection conn = open(url);
        try {
            if (downloadSize > 0) {
                conn.setRequestProperty("Range", "bytes=" + downloadSize + "-");
            }
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                downloadSize = 0; // 服务器不支持续传: 从头下载
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("code = " + code);
            }
            int length = conn.getContentLength();
            if (length >= 0) {
                fileSize = downloadSize + length;
            }
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(saveFile, downloadSize > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    downloadSize += n;
                    listener.onProgress(downloadSize, fileSize);
                }
            }
            if (downloadSize < fileSize) {
                throw new IOException("incomplete " + downloadSize + "/" + fileSize);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(HostSetting.url(url)).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    public int getDownLoadSize() {
        return downloadSize;
    }

    public int getFileSize() {
        return fileSize;
    }

    public File getSaveFile() {
        return saveFile;
    }

    public String getDownloadURL() {
        return downloadUrl;
    }

    /** 下载用时 (毫秒) */
    public long getTotalTime() {
        return totalTime;
    }
}
