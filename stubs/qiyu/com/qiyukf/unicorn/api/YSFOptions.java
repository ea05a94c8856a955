/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry here serves:
 * only what com.renvanex.qiyu.QiyuInterface uses. It opens no chat and reaches no server.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.input.InputPanelOptions;
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;

/** Unicorn.init 的选项 */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public TitleBarConfig titleBarConfig;
    public boolean autoTrackUser;
    public OnMessageItemClickListener onMessageItemClickListener;
    public int categoryDialogStyle;
    public QuickEntryListener quickEntryListener;
    public UICustomization uiCustomization;
    public InputPanelOptions inputPanelOptions;
}
