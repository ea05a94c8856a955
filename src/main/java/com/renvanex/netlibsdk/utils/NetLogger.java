/*
 * Forwards info and error messages to UtilsLogger with a " NetLogger:" prefix, and passes state
 * updates straight through.
 */
package com.renvanex.netlibsdk.utils;

import com.renvanex.fenleren.utilslib.log.UtilsLogger;

public class NetLogger {
    public static void i(String log) {
        UtilsLogger.i(" NetLogger: " + log);
    }

    public static void e(String log) {
        UtilsLogger.e(" NetLogger: " + log);
    }

    public static void updateState() {
        UtilsLogger.updateState();
    }
}
