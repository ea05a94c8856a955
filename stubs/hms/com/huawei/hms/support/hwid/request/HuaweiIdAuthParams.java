/* Stand-in for Huawei HMS (com.huawei.hms.support.hwid.request): sign-in parameters (the stand-in reads none). */
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new HuaweiIdAuthParams();
}
