package com.fenleren.replugin.action;

/**
 * 插件服务器地址. 这里是占位主机, 请求时由 HttpHelper 经 HostSetting (设置 ymn.server) 换成实际服务器.
 */
public class URLManager {
    private static final String HOST = "https://plugin.example";

    public static String getHost() {
        return HOST;
    }
}
