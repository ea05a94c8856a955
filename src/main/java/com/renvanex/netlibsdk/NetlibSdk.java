package com.renvanex.netlibsdk;

import com.renvanex.netlibsdk.utils.NetException;
import com.renvanex.netlibsdk.utils.NetLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：请求在子线程执行，结果在主线程回调
 */
public class NetlibSdk {

    private static NetlibSdk instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    private final Network network = new BasicNetwork(new HurlStack());

    private final ResponseDelivery delivery = new ExecutorDelivery();

    public static synchronized NetlibSdk getInstance() {
        if (instance == null) {
            instance = new NetlibSdk();
        }
        return instance;
    }

    public void add(final Request<?> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                NetLogger.i("请求 " + request.getUrl());
                try {
                    NetworkResponse networkResponse = network.performRequest(request);
                    Response<?> response = request.parseNetworkResponse(networkResponse);
                    if (response.isSuccess()) {
                        delivery.postResponse(request, response);
                    } else {
                        NetLogger.e("解析失败 " + request.getUrl() + " : " + response.error.getMessage());
                        delivery.postError(request, response.error);
                    }
                } catch (NetException e) {
                    NetLogger.e("请求失败 " + request.getUrl() + " : " + e.getMessage());
                    delivery.postError(request, e);
                }
            }
        });
    }
}
