package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;

/**
 * 通过调用 HttpStack 执行网络请求
 */
public interface Network {
    /**
     * 通过发送网络请求
     */
    NetworkResponse performRequest(Request<?> request) throws NetException;
}
