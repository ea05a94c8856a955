package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;
import com.renvanex.netlibsdk.utils.NetLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * 通过 HttpStack 执行请求，按请求的重试设置和 RetryPolicy 重试
 */
public class BasicNetwork implements Network {

    private final HttpStack httpStack;

    public BasicNetwork(HttpStack httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws NetException {
        while (true) {
            NetException error;
            boolean retry;
            try {
                HttpResponse response = httpStack.executeRequest(request);
                int code = response.statusCode;
                if (code >= 200 && code < 300) {
                    return new NetworkResponse(code, response.content);
                }
                error = new NetException("服务端错误 code== " + code);
                retry = code >= 500 && request.shouldRetryServerErrors();
            } catch (SocketTimeoutException e) {
                error = new NetException("连接超时 " + e.getMessage());
                retry = true;
            } catch (IOException e) {
                error = new NetException("网络错误 " + e);
                retry = request.shouldRetryConnectionErrors();
            }
            if (!retry) {
                throw error;
            }
            RetryPolicy policy = request.getRetryPolicy();
            policy.retry(error);
            NetLogger.i("重试 " + policy.getCurrentRetryCount() + " " + request.getUrl() + " : " + error.getMessage());
        }
    }
}
