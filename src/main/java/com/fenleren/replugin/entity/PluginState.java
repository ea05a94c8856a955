package com.fenleren.replugin.entity;

/**
 * 插件状态: 0 正常, 1 维护中 (message 为提示语)
 */
public class PluginState {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
