/*
 * Callbacks reporting a request's response text, or its error code and message.
 */
package com.fenleren.replugin.action;

public interface HttpListener {
    void onComplete(String response);

    void onError(int errorCode, String errorMsg);
}
