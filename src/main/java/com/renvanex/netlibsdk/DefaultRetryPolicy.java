package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;

/**
 * 默认重试策略：每次重试超时时间按 backoff 倍数增加，超过重试次数后错误不再重试
 */
public class DefaultRetryPolicy implements RetryPolicy {

    private int currentTimeoutMs;

    private int currentRetryCount;

    private final int maxNumRetries;

    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(NetException error) throws NetException {
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
