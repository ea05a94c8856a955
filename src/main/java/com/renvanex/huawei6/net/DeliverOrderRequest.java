/*
 * Carries one delivery request: a target URL fixed at construction and a form body built by
 * addBody. addBody must run before sending, because getRequestBody returns the stored string,
 * which is null until then. The body is the given map plus a sign entry from PayMD5.creatSign,
 * encoded by PayMD5.getPostFormString.
 */
package com.renvanex.huawei6.net;

import com.renvanex.netlibsdk.BaseRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

class DeliverOrderRequest extends BaseRequest {


    private String bodyData;

    private String url;

    public DeliverOrderRequest(String url) {
        this.url = url;
    }

    public void addBody(String app_secret, TreeMap<String, String> treeMap) throws UnsupportedEncodingException {
        bodyData = getReqData(treeMap, app_secret);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> addHeaders() {

        final Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public String getRequestBody() {

        return bodyData;
    }

    /**
     * 对map集合按照md5签名并生成字符串
     */
    private String getReqData(TreeMap<String, String> treeMap, String app_secret) throws UnsupportedEncodingException {
        String signature = PayMD5.creatSign(treeMap, app_secret);


        // The signature is computed over the map before sign is inserted; this put changes the map
        // the caller passed in.
        treeMap.put("sign", signature);
        return PayMD5.getPostFormString(treeMap);
    }
}
