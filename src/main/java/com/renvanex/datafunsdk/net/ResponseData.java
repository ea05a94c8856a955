/*
 * Describes how to read a response body: the key holding the status code, the key holding the
 * message, and the code value that means success. toString renders the object as JSON through
 * JsonHelper.
 */
package com.renvanex.datafunsdk.net;

import com.renvanex.datafunsdk.JsonHelper;

public class ResponseData {
    /**
     * code 的 key
     */
    public String codeKey;
    /**
     * msg 的 key
     */
    public String messagekey;
    /**
     * 请求成功的 code值
     */
    public int successCode;

    public ResponseData(String codeKey, String messagekey, int successCode) {
        this.codeKey = codeKey;
        this.messagekey = messagekey;
        this.successCode = successCode;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public String getMessagekey() {
        return messagekey;
    }

    public int getSuccessCode() {
        return successCode;
    }

    @Override
    public String toString() {
        return JsonHelper.toJson2(this);
    }
}
