package com.renvanex.netlibsdk;

import android.os.Handler;
import android.os.Looper;

import com.renvanex.netlibsdk.utils.NetException;

/**
 * 在主线程把结果或错误交给 Request
 */
public class ExecutorDelivery implements ResponseDelivery {

    @Override
    public void postResponse(Request<?> request, Response<?> response) {
        postResponse(request, response, null);
    }

    @Override
    public void postResponse(final Request<?> request, final Response<?> response, final Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(request, response);
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    @Override
    public void postError(Request<?> request, NetException error) {
        postResponse(request, Response.error(error));
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Request<T> request, Response<?> response) {
        if (response.isSuccess()) {
            request.deliverResponse((T) response.result);
        } else {
            request.deliverError(response.error);
        }
    }
}
