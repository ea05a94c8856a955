/*
 * Callbacks for a file download: byte progress against total size, completion, and failure with a
 * code and message.
 */
package com.renvanex.libuniverse.appUpdate.download;

public interface DownloadListener
{
    /**
     * 下载中
     */
    void onProgress(int progress,int totolSize);

    /**
     * 下载完成
     */
    void onSuccess();

    /**
     * 下载失败
     */
    void onError(int errCode, String msg);
}
