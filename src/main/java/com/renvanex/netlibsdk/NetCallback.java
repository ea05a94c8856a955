/*
 * Callback that receives a network outcome as a string on success or failure.
 */
package com.renvanex.netlibsdk;

/**
 * 回调接口
 */
public interface NetCallback {
    /**
     * 回调下载成功
     */
    public void onSuccess(String bytes);

    public void onFail(String bytes);
}
