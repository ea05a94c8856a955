/*
 * Runnable that retries inserting one bean, counting its attempts and reporting success, another
 * retry or final failure through the callback.
 */
package com.renvanex.datafunsdk;

import com.renvanex.datafunsdk.bean.DataFunBean;

/**
 * Description: 多次重试，多次失败之后就不再管了
 */
public class RetryInsertTask implements Runnable {
    public DataFunBean bean;

    public DataFunCallback callback;

    /**
     * Starts at 0 and rises by one after each insert attempt.
     */
    public int retryCount;

    public RetryInsertTask(DataFunBean bean, DataFunCallback callback) {
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The check comes before the attempt, so inserts run at counts 0 to 3, four in all. The
        // fifth run reports onFail without inserting.
        if (retryCount > 3) {
            callback.onFail(bean);
        } else {
            boolean retryResult = DataFunManager.getInstance().insert(bean);
            retryCount++;
            if (retryResult) {
                callback.onSuccess(bean);
            } else {
                // Passes this same instance back, so its retryCount carries over to the next run.
                callback.onRetry(this);
            }
        }
    }

}
