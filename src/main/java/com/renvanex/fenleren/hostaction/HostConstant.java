/*
 * Holds the configuration key names, plus two in-package hosts and an integer weight for each of
 * the login, trade, SDK config and ymn domains. It also sets the request-count limits and the
 * upper bound for weighted random picks. The hosts and weights are non-final statics, so running
 * code can reassign them, while the key names and limits are constants.
 */
package com.renvanex.fenleren.hostaction;

public class HostConstant {

    public static final String config = "sdk_config";

    /**
     * 多域名策略
     */
    public static final String ymn = "ymn";
    /**
     * Each A/B host pairs with the `_WERIGHT` field of the same letter below.
     */
    public static String LOGIN_URL_HOST_INPACKAGE_A = "https://login.sdkhost-one.example";//在包内配置的url
    public static String LOGIN_URL_HOST_INPACKAGE_B = "https://login.sdkhost-two.example";//在包内配置的url
    /**
     * Login weights are 4 for A and 1 for B, so A carries four times B's weight.
     */
    public static int LOGIN_URL_HOST_INPACKAGE_A_WERIGHT = 4;//权重
    public static int LOGIN_URL_HOST_INPACKAGE_B_WERIGHT = 1;//权重
    public static final String login = "login";
    public static String TRADE_URL_HOST_INPACKAGE_A = "https://trade.sdkhost-three.example";
    public static String TRADE_URL_HOST_INPACKAGE_B = "https://trade.sdkhost-one.example";
    /**
     * Trade reverses the login bias: B has weight 3 against A's 1.
     */
    public static int TRADE_URL_HOST_INPACKAGE_A_WERIGHT = 1;
    public static int TRADE_URL_HOST_INPACKAGE_B_WERIGHT = 3;
    public static final String trade = "trade";


    public static String SDK_CONFIG_URL_HOST_INPACKAGE_A = "https://sdk-config.sdkhost-two.example";
    public static String SDK_CONFIG_URL_HOST_INPACKAGE_B = "https://sdk-config.sdkhost-one.example";
    public static int SDK_CONFIG_HOST_INPACKAGE_A_WERIGHT = 4;
    public static int SDK_CONFIG_HOST_INPACKAGE_B_WERIGHT = 1;


    public static String YMN_URL_HOST_INPACKAGE_A = "https://ymn.sdkhost-three.example";
    public static String YMN_URL_HOST_INPACKAGE_B = "https://fenleren.sdkhost-three.example";
    /**
     * Both ymn hosts have weight 1, so neither is favoured.
     */
    public static int YMN_URL_HOST_INPACKAGE_A_WERIGHT = 1;
    public static int YMN_URL_HOST_INPACKAGE_B_WERIGHT = 1;


    /**
     * 多域名模式下可设置的请求次数
     */
    public static final int MAXGETNUM = 3;

    /**
     * 非多域名策略下，可设置的请求次数
     */
    public static final int MAXREQUEST = 0;

    /**
     * 权重随机的上限
     */
    public static final int MAXBOUND = 9999;
}
