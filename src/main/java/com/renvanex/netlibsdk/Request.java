package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;

import java.util.Map;

/**
 * 网络请求：地址、方法、请求头、请求体，以及重试设置
 */
public abstract class Request<T> {

    private RetryPolicy retryPolicy = new DefaultRetryPolicy(2500, 1, 1f);

    private boolean shouldRetryServerErrors = false;

    private boolean shouldRetryConnectionErrors = false;

    public abstract String getUrl();

    /**
     * 请求方法：0 GET，1 POST
     */
    public abstract int getMethod();

    public abstract Map<String, String> addHeaders();

    public abstract String getRequestBody();

    /**
     * 在子线程中解析返回数据
     */
    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /**
     * 在主线程中传递解析后的结果
     */
    protected abstract void deliverResponse(T response);

    /**
     * 在主线程中传递错误
     */
    protected abstract void deliverError(NetException error);

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /**
     * 服务端返回错误（5xx）后是否重试
     */
    public void setShouldRetryServerErrors(boolean shouldRetryServerErrors) {
        this.shouldRetryServerErrors = shouldRetryServerErrors;
    }

    public boolean shouldRetryServerErrors() {
        return shouldRetryServerErrors;
    }

    /**
     * 连接网络错误后是否重试
     */
    public void setShouldRetryConnectionErrors(boolean shouldRetryConnectionErrors) {
        this.shouldRetryConnectionErrors = shouldRetryConnectionErrors;
    }

    public boolean shouldRetryConnectionErrors() {
        return shouldRetryConnectionErrors;
    }
}
