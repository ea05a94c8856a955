/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

/** 聊天界面设置 */
public class UICustomization {
    public int screenOrientation;
    public boolean hideKeyboardOnEnterConsult;
}
