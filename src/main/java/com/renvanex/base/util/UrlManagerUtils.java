/*
 * A lazily created singleton that holds endpoint URLs and a flag choosing between two hosts for
 * data reports. setServerLocale sets the flag by locale, setRequestHost replaces the default host,
 * and getUrlReportData joins the chosen host with the fixed route. The other getters return fixed
 * endpoint strings.
 */
package com.renvanex.base.util;

import java.util.Locale;

public class UrlManagerUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    volatile static private UrlManagerUtils urlManagerUtils = null;
    private final String URL_GET_SERVER_ADDR = "https://analytics.example/bfrd/uris"; //获取服务器地址
    private String REQUEST_HOST_CHINA = "https://analytics.example";
    private String REQUEST_HOST_SINGAPORE = "http://203.0.113.100";
    private String URL_INIT = "https://analytics.example/bfrd/device";

    private String url_data_collection = REQUEST_HOST_CHINA +"/bfrd/msgpack";
    private String URL_DATA_ROUTE = "/v2/client"; //不变

    private String test_url_data_collection = "http://192.168.137.87:8085";
    private String URL_GET_BLACK_LIST = "https://analytics.example/bfqp/blacklist";//申请黑名单

    /**
     * The first check skips locking once the instance exists; the second check, inside the lock,
     * stops two racing threads from both constructing one.
     */
    static public UrlManagerUtils getInstance() {
        if (urlManagerUtils == null) {
            synchronized (UrlManagerUtils.class) {
                if (urlManagerUtils == null) {
                    urlManagerUtils = new UrlManagerUtils();
                }
            }
        }
        return urlManagerUtils;
    }

    private final Locale SINGAPORE = new Locale("en", "SG");

    /**
     * getUrlReportData uses the new host from its next call while chinaService is true;
     * url_data_collection is recomputed only by setServerLocale.
     */
    public void setRequestHost(String requestHost){REQUEST_HOST_CHINA = requestHost;}

    private boolean chinaService = true;

    /**
     * Example: with the default flag the result is the default host followed by "/v2/client";
     * after setServerLocale(new Locale("en", "SG")) the alternate host is used instead.
     */
    public String getUrlReportData() {
        return fixHttps((chinaService ? REQUEST_HOST_CHINA : REQUEST_HOST_SINGAPORE) + URL_DATA_ROUTE);
    }

    /**
     * Only locales equal to Locale.CHINA or en_SG change state; any other locale, including null,
     * leaves the previous host choice in place.
     */
    public void setServerLocale(Locale locale){
        if(Locale.CHINA.equals(locale)){
            chinaService = true;
            url_data_collection = REQUEST_HOST_CHINA + "/bfrd/msgpack";
        }else if(SINGAPORE.equals(locale)){
            chinaService = false;
            url_data_collection = REQUEST_HOST_SINGAPORE + "/bfrd/msgpack";
        }
    }

    public boolean isChinaService(){
        return chinaService;
    }

    public String getUrlGetBlackList() {
        return fixHttps(URL_GET_BLACK_LIST);
    }

    public String getUrlGetServerAddr() {
        return fixHttps(URL_GET_SERVER_ADDR);
    }

    public String getUrlInit() {
        return fixHttps(URL_INIT);
    }
    public String getUrlDataRoute(){ return URL_DATA_ROUTE; }

    private String fixHttps(String url){
        return url;
    }
}
