package com.renvanex.fenleren.utilslib.net;

/**
 * 服务器地址设置: 系统属性 ymn.server (如 http://127.0.0.1:8089) 有值时, 请求地址的协议和主机换成它.
 */
public class HostSetting {
    public static final String KEY = "ymn.server";

    public static String url(String url) {
        String host = System.getProperty(KEY);
        if (url == null || host == null || host.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[A-Za-z]+://[^/]+", host);
    }
}
