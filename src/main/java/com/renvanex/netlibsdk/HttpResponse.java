package com.renvanex.netlibsdk;

/**
 * HttpStack 执行请求得到的响应：状态码和内容
 */
public class HttpResponse {

    public final int statusCode;

    public final byte[] content;

    public HttpResponse(int statusCode, byte[] content) {
        this.statusCode = statusCode;
        this.content = content;
    }
}
