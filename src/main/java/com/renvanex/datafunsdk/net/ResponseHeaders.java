/*
 * Describes how to read a status code from response headers: the key holding the code and the
 * value meaning success. toString renders it as JSON through JsonHelper.
 */
package com.renvanex.datafunsdk.net;

import com.renvanex.datafunsdk.JsonHelper;

public class ResponseHeaders {
    /**
     * code 的 key
     */
    public String codekey;
    /**
     * 请求成功的 code值
     */
    public int successCode;

    public ResponseHeaders(String codekey, int successCode) {
        this.codekey = codekey;
        this.successCode = successCode;
    }

    public String getCodekey() {
        return codekey;
    }

    public int getSuccessCode() {
        return successCode;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson2(this);
    }
}
