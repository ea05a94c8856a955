/*
 * Result callbacks for the insert, retry and upload tasks. onRetry receives the RetryInsertTask
 * itself after a failed attempt; onSuccess and onFail each carry the single bean.
 */
package com.renvanex.datafunsdk;

import com.renvanex.datafunsdk.bean.DataFunBean;

import java.util.List;

/**
 * Description: 插入与上传结果的回调
 */
public interface DataFunCallback {

    void onStart();

    void onSuccess(DataFunBean bean);

    void onRetry(RetryInsertTask task);

    void onBatchSuccess(List<DataFunBean> successList);

    void onDelete(DataFunBean bean);

    void onUpdate(DataFunBean bean);

    void onFail(DataFunBean bean);
}
