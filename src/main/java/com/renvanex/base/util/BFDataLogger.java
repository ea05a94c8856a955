/*
 * Prefixes each message with a fixed tag and forwards it to the shared UtilsLogger at info or
 * error level.
 */
package com.renvanex.base.util;

import com.renvanex.fenleren.utilslib.log.UtilsLogger;

public class BFDataLogger {
    private static final String Tag = "bfdata---->";
    public static void i(String log){
        UtilsLogger.i(Tag + log);
    }

    public static void e(String log){
        UtilsLogger.e(Tag + log);
    }
}
