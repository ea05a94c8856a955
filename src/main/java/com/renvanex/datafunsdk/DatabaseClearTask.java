/*
 * Runnable that logs a start message and clears the SDK's inside files through FileHelper,
 * printing any exception instead of rethrowing it.
 */
package com.renvanex.datafunsdk;

public class DatabaseClearTask implements Runnable {

    public DatabaseClearTask(){

    }

    @Override
    public void run() {

        LogHelper.logInfo("启动了删库");
        try {
            FileHelper.clearInsideFiles();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
