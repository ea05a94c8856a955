package com.renvanex.netlibsdk.utils;

/**
 * 网络请求或解析的错误，message 即交给 Listener.onFail 的原因
 */
public class NetException extends Exception {

    public NetException(String message) {
        super(message);
    }
}
