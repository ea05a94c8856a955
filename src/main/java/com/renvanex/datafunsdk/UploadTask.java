/*
 * Runnable that starts an upload through DataFunManager. When run is called, it reads the upload
 * config and context from DataFunUtil and passes the stored callback along.
 */
package com.renvanex.datafunsdk;

/**
 * Description: 一般的UploadTask
 */
public class UploadTask implements Runnable {

    public DataFunCallback callback;

    public UploadTask(DataFunCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DataFunManager.getInstance().upload(callback, DataFunUtil.getUploadConfig(), DataFunUtil.getUploadContext());
    }
}
