/*
 * Forwards info-level messages to the utility library's UtilsLogger.
 */
package com.renvanex.datafunsdk;

import com.renvanex.fenleren.utilslib.log.UtilsLogger;

public class LogHelper {
    public static void logInfo(String msg) {
        UtilsLogger.i(msg);
    }
}
