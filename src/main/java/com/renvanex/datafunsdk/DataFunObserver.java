/*
 * Listener contract that repeats DataFunCallback's events and adds onQuery, which carries a
 * DataFunQuery, along with onStop, onInsertDone and onComplete notifications.
 */
package com.renvanex.datafunsdk;

import com.renvanex.datafunsdk.bean.DataFunBean;

import java.util.List;

public interface DataFunObserver {

    void onStart();

    void onSuccess(DataFunBean bean);

    void onRetry(RetryInsertTask task);

    void onQuery(DataFunQuery dataFunQuery);

    void onBatchSuccess(List<DataFunBean> successList);

    void onStop();

    void onDelete(DataFunBean bean);

    void onUpdate(DataFunBean bean);

    void onFail(DataFunBean bean);

    void onInsertDone(DataFunBean bean);

    void onComplete(DataFunBean bean);
}
