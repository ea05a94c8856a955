package com.renvanex.libuniverse;

import com.renvanex.fenleren.utilslib.net.HostSetting;
import com.renvanex.platform.executor.AppConfig;

/**
 * 更新库的设置: 上报地址, 应用 id (包名), 渠道 (应用的 meta-data YMN_CHANNEL) 与引擎版本 (meta-data UNIVERSE_ENGINE_VER).
 */
public class Config {
    private static final String REPORT_URL = "https://universe-report.example/universe/report";
    public static final String ENGINE_VER = "UNIVERSE_ENGINE_VER";

    private static final Config INSTANCE = new Config();

    private Config() {
    }

    public static Config getInstance() {
        return INSTANCE;
    }

    /** 上报地址, 为空时不上报 */
    public String getReportUrl() {
        return HostSetting.url(REPORT_URL);
    }

    public String getAppId() {
        return Universe.getContext().getPackageName();
    }

    public String getChannel() {
        return getMetaData(AppConfig.CHANNEL);
    }

    public String getEngineVer() {
        return getMetaData(ENGINE_VER);
    }

    private static String getMetaData(String key) {
        String value = AppConfig.getMetaData(Universe.getContext(), key);
        return value == null ? "" : value;
    }
}
