package com.fenleren.replugin.entity;

/**
 * 插件详情
 */
public class PluginInfo {
    private String id;
    private String name;
    private int version;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    /**
     * @return 插件包下载地址
     */
    public String getUrl() {
        return url;
    }
}
