/*
 * Defines integer event codes, all derived from the base 139000 or written as literals just above
 * it. Each request code is followed by its response code, one higher. The offset codes run from
 * 139000 to 139016, and the download and exit codes continue as literals from 139017 to 139022, so
 * the block has no gaps or duplicates.
 */
package com.fenleren.replugin.event.base;

/**
 * 功能描述: RePlugin 事件标识码类
 */
public class EventCode {

    // ====================== 同步阻塞 Request --- Response 模型事件
    //RePluginApplicationImpl 获取所有插件信息 RePuginActivity 用于请求到插件所有信息
    public static final int get_plugins_info_request_event = 139000;
    /**
     * The response code is its request code plus one, giving 139000 and 139001.
     */
    public static final int get_plugins_info_response_event = get_plugins_info_request_event + 1;

    //RePluginActivity 用于查询插件信息 RePlugin.getPluginInfo(String name)
    public static final int query_plugin_status_request_event = get_plugins_info_request_event + 2;
    /**
     * Offsets +2 and +3 give 139002 and 139003.
     */
    public static final int query_plugin_status_response_event = get_plugins_info_request_event + 3;

    //RePluginActivity 用于请求安装插件 RePlugin.install
    public static final int install_plugin_request_event = get_plugins_info_request_event + 4;
    public static final int install_plugin_response_event = get_plugins_info_request_event + 5;

    //RePluginApplicationImpl 用于获取插件状态，里面会去检测插件的版本信息
    public static final int get_state_success_event = get_plugins_info_request_event + 6;

    //RePluginActivity 用于检测 RePlugin.isPluginInstalled
    public static final int is_install_plugin_request_event = get_plugins_info_request_event + 7;
    /**
     * Offset +6 is taken by the unpaired get_state_success_event, so this pair uses +7 and +8,
     * which give 139007 and 139008.
     */
    public static final int is_install_plugin_response_event = get_plugins_info_request_event + 8;

    //RePluginActivity 用于启动插件
    public static final int start_apk_request_event = get_plugins_info_request_event + 9;
    public static final int start_apk_response_event = get_plugins_info_request_event + 10;

    //RePluginActivity 用于卸载插件 RePlugin.uninstall
    public static final int uninstall_plugin_request_event = get_plugins_info_request_event + 11;
    /**
     * Offsets +11 and +12 give 139011 and 139012.
     */
    public static final int uninstall_plugin_response_event = get_plugins_info_request_event + 12;

    //RePluginActivity 用于预加载插件 RePlugin.preload
    public static final int preload_plugin_request_event = get_plugins_info_request_event + 13;
    public static final int preload_plugin_response_event = get_plugins_info_request_event + 14;

    //RePluginActivity 用于合并插件
    public static final int merge_plugin_request_event = get_plugins_info_request_event + 15;
    /**
     * Offset +16 gives 139016, the last offset-based code. The literal 139017 below follows it
     * directly, so a new pair added at offset +17 or higher would reuse a download code value.
     */
    public static final int merge_plugin_response_event = get_plugins_info_request_event + 16;

    // ====================== 下载模块对外接口 外抛事件
    //RePluginApplicationImpl 插件推送更新事件，APK更新
    public static final int apk_download_apk_event = 139017;
    //RePluginApplicationImpl 插件推送更新事件，补丁包更新
    public static final int apk_download_patch_event = 139018;
    //RePluginApplicationImpl 下载开始事件
    public static final int download_start_event = 139019;
    //RePluginApplicationImpl 下载结束事件，可能成功了，也有可能失败了
    public static final int download_end_event = 139020;
    //RePluginActivity 回调接口，重新下载
    public static final int download_restart_event = 139021;
    //用退出键退出，关闭掉全部的 RePluginActivity
    public static final int plugin_exit_event = 139022;



}
