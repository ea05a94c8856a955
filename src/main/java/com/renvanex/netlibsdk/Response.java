/*
 * Holds a parsed result or a NetException. The two private constructors each set one of the two
 * and leave the other null, and they are reached only through the success and error factories.
 */
package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;

/**
 * 解析完成后产生的 Response
 */
public class Response<T> {

    /**
     * 如果请求成功，则返回解析后的结果
     */
    public final T result;
    /**
     * 如果请求失败，则返回错误
     */
    public final NetException error;

    public boolean intermediate = false;

    /**
     * 如果请求成功，返回带该 Result 的成功 Response
     */
    public static <T> Response<T> success(T result) {
        return new Response<T>(result);
    }

    public static <T> Response<T> error(NetException error) {
        return new Response<T>(error);
    }

    private Response(NetException error) {
        this.result = null;
        this.error = error;

    }

    private Response(T result) {
        this.result = result;
        this.error = null;
    }

    /**
     * Success depends on error alone, so success(null) counts as a success.
     */
    public boolean isSuccess(){
        return error == null;
    }
}
