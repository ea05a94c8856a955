package com.fenleren.replugin.event.base;

/**
 * 功能描述: RePlugin 异频并行补丁包升级模块事件类
 */
public class SepperllitaEventCode {
    //重新开始下载
    public static final int ReStartDownloadCode = 1049;
    //补丁包合并成功
    public static final int MergePatchSuccess = 1050;
    //补丁包合并失败
    public static final int MergePatchFail = 1051;


    //开始下载
    public static final int StartDownloadCode = 1047;
    //异频并行 下载完成、开始合并
    public static final int DownloadSuccessCode = 1005;
    //下载失败
    public static final int DownloadFailCode = 1006;

    //开始请求网络
    public static final int RequestStartEventCode = 1042;
    //请求失败准备重试
    public static final int RequestRetryEventCode = 1043;
    //请求成功，且返回数据解析成功
    public static final int ResponseSuccessEventCode = 1044;
    //请求解析失败
    public static final int ResponseFailEventCode = 1045;
}
