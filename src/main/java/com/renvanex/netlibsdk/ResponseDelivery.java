package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;

/**
 * 将解析后的 Request 和 Response 传递给 UI 线程
 */
public interface ResponseDelivery {

    /**
     * 解析 Respone 成功
     */
    void postResponse(Request<?> request, Response<?> response);

    /**
     * 解析 Response 成功
     */
    void postResponse(Request<?> request, Response<?> response, Runnable runnable);

    /**
     * 解析 Response 失败
     */
    void postError(Request<?> request, NetException error);
}
