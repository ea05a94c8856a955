/*
 * Holds request headers as one JSON string and turns them into a string map on demand.
 */
package com.renvanex.datafunsdk.net;

import android.text.TextUtils;

import com.renvanex.datafunsdk.JsonHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Des: 请求头数据结构
 */
public class RequestHeaders {
    /**
     * 请求头的json字符串
     */
    public String headers;

    public RequestHeaders(String headers) {
        this.headers = headers;
    }


    /**
     * 将请求头的json字符转为hashMap
     * @return 请求头
     */
    public Map<String,String> getHeaderMap(){
        // TextUtils.isEmpty covers both null and "", so neither reaches the parser; a parse
        // failure inside JsonHelper.toMap also returns an empty map.
        if(TextUtils.isEmpty(headers))
            return new HashMap<>();
        return JsonHelper.toMap(headers);
    }
}
