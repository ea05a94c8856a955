/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

/** 快捷入口 */
public class QuickEntry {
    private final long id;

    public QuickEntry(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
