package com.renvanex.datafunsdk.bean;

import com.renvanex.datafunsdk.ColumnName;
import com.renvanex.datafunsdk.TableName;

/**
 * Description: 一条事件, 表名与列名由注解给出
 */
@TableName("datafun_event")
public class DataFunBean {
    /**
     * 行号, 插入后由数据库给出
     */
    @ColumnName("_id")
    public long id;

    @ColumnName("plugin_id")
    public String pluginId;

    @ColumnName("plugin_name")
    public String pluginName;

    @ColumnName("sdk_version")
    public String sdkVersion;

    @ColumnName("plugin_version")
    public int pluginVersion;

    /**
     * 打点id
     */
    @ColumnName("point_id")
    public int pointId;

    @ColumnName("type")
    public String type;

    @ColumnName("product_id")
    public String productId;

    @ColumnName("content")
    public String content;

    @ColumnName("device_id")
    public String deviceId;

    /**
     * 事件时间(毫秒)
     */
    @ColumnName("time")
    public long time;
}
