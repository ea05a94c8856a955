/*
 * Supplies the timeout and retry count for the current attempt; retry is called after each
 * timed-out failure and may throw NetException.
 */
package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;

/**
 * 如果请求超时失败或重试，则重试策略接口
 */
public interface RetryPolicy {
    /**
     * 返回当前重试的超时时间
     */
    int getCurrentTimeout();


    int getCurrentRetryCount();

    /**
     * 该方法在每次重试失败后调用（超时异常）
     */
    void retry(NetException error) throws NetException;
}
