package com.renvanex.datafunsdk.net;

import com.renvanex.datafunsdk.JsonHelper;

/**
 * Des: 上传配置(assets/datafun_upload.json): 地址, 请求头, 返回数据的 code 规则
 */
public class UploadConfig {
    public String url;

    public RequestHeaders requestHeaders;

    public ResponseData responseData;

    @Override
    public String toString() {
        return JsonHelper.toJson2(this);
    }
}
