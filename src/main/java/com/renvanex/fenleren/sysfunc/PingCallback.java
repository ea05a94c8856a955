/*
 * Callback that receives a single string through `call`.
 */
package com.renvanex.fenleren.sysfunc;

public interface PingCallback {
    void call(String arg);
}
