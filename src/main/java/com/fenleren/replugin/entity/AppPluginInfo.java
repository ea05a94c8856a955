package com.fenleren.replugin.entity;

import java.util.List;

/**
 * 应用的插件清单 (res/app/{appId}/manifest.json): 插件 id 与版本
 */
public class AppPluginInfo {
    private List<Plugin> plugins;

    public List<Plugin> getPlugins() {
        return plugins;
    }

    public static class Plugin {
        private String id;
        private int version;

        public String getId() {
            return id;
        }

        public int getVersion() {
            return version;
        }
    }
}
