/*
 * Writes info logs through UtilsLogger with a fixed "YmnDatalib-->" prefix.
 */
package com.renvanex.fenleren.ymndatalib.utils;

import com.renvanex.fenleren.utilslib.log.UtilsLogger;

public class YmnDatalibLogger {

    public static void i(String msg){
        UtilsLogger.i("YmnDatalib-->" + msg);
    }
}
