/*
 * Runnable that carries one bean and its callback into DataFunManager.insertEvent on whichever
 * thread runs it. Both public fields are set by the constructor.
 */
package com.renvanex.datafunsdk;

import com.renvanex.datafunsdk.bean.DataFunBean;

public class InsertEventTask implements Runnable {

    public DataFunBean bean;

    public DataFunCallback callback;

    public InsertEventTask(DataFunBean bean, DataFunCallback callback) {
        this.callback = callback;
        this.bean = bean;
    }


    @Override
    public void run() {

        LogHelper.logInfo("InsertEventTask--开始插入数据->");

        // Any exception is printed and logged here, so it never propagates out of run.
        try {
            DataFunManager.getInstance().insertEvent(bean, callback);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.logInfo("InsertEventTask--->"+e.getMessage());
        }
    }
}
