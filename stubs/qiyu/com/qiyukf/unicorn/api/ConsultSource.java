/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

/** 咨询来源 */
public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public int groupId;
    public int staffId;
    public int vipLevel;
    public boolean robotFirst;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
