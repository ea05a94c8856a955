package com.renvanex.sdk.update.utils;

/**
 * 检查更新的事件监听接口
 * 本类主要定义了一些基本的点击事件
 */
public interface UpdateListener {
    /**
     * 点击事件
     *
     * @param status
     */
    public void onButtonClick(int status);


    /**
     * 补丁进度
     * UpdateConstants.WHAT_APKPATH_SUCCESS  补丁成功
     * UpdateConstants.WHAT_APKPATH_FAIL_SING 签名错误
     * UpdateConstants.WHAT_APKPATH_FAIL_ERROR 补丁错误
     * UpdateConstants.WHAT_APKPATH_FAIL_GET_SOURCE 没有获取到资源
     * <p>
     * 补丁过程有错误 那么告诉用户退出本游戏后重新下载
     *
     * @param version
     * @param status
     */
    public void onPatchApkStatus(String version, int status);


}
