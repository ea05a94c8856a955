package com.renvanex.netlibsdk;

/**
 * Network 执行成功后得到的响应，交给 Request 解析
 */
public class NetworkResponse {

    public final int statusCode;

    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
