/*
 * Sends a parsed purchase to its notify URL for delivery and reports the outcome twice: to the
 * PayCallback and as events through PayEeventUtils, which wraps the same callback. request logs a
 * request event, builds and signs a DeliverOrderRequest, attaches retry settings and a listener,
 * and queues it on NetlibSdk. The listener counts a result code of 0 as success. Any other code, a
 * transport failure, or an exception thrown while building the request counts as failure, which is
 * reported with event code 201.
 */
package com.renvanex.huawei6.net;

import com.renvanex.huawei6.PayCallback;
import com.renvanex.huawei6.bean.DeliverOrderResponseBean;
import com.renvanex.huawei6.bean.PurchasesBean;
import com.renvanex.huawei6.utils.PayEeventUtils;
import com.renvanex.netlibsdk.BaseRequest;
import com.renvanex.netlibsdk.DefaultRetryPolicy;
import com.renvanex.netlibsdk.NetlibSdk;

import java.util.TreeMap;

public class DeliverOrder {


    private PayCallback callback;
    private PayEeventUtils utils;

    public DeliverOrder(PayCallback callback) {
        this.callback = callback;
        utils = new PayEeventUtils(callback);
    }


    /**
     * This method only forwards to request, so problems while building the request reach the
     * caller through onOrderCostFail and are not thrown.
     */
    public void orderCost(PurchasesBean bean, String app_secret) {
        request(bean, app_secret);
    }

    private void request(final PurchasesBean bean, String app_secret) {
        final String notify_url = bean.getNotify_url();

        final TreeMap<String, String> treeMap = bean.getTreeMap();
        final String orderNo = bean.getOrderOn();
        try {
            utils.requestCostOrderEvent(bean.getNotify_url(), orderNo);


            DeliverOrderRequest deliverOrderRequest = new DeliverOrderRequest(notify_url);
            // Signing can throw UnsupportedEncodingException; the catch below then reports the
            // order as failed and nothing is queued.
            deliverOrderRequest.addBody(app_secret, treeMap);

            deliverOrderRequest.setShouldRetryConnectionErrors(true);
            deliverOrderRequest.setShouldRetryServerErrors(true);
            // 连接网络错误，或服务端返回错误后的重试策略
            deliverOrderRequest.setRetryPolicy(new DefaultRetryPolicy(15 * 1000, 3, 1f));

            deliverOrderRequest.setListener(new BaseRequest.Listener<DeliverOrderResponseBean>() {
                @Override
                public void onSuccess(DeliverOrderResponseBean deliverOrderResponseBean) {
                    int code = deliverOrderResponseBean.getResult();
                    if (code == 0) {
                        // A result of 0 with a kind other than 0 skips onOrderCostSuccess but
                        // still logs the 200 event.
                        if (bean.getKind() == 0)
                            callback.onOrderCostSuccess(bean);
                        utils.responeCostOrderEvent(200, orderNo, code + "|发货成功");
                    } else {
                        callback.onOrderCostFail(orderNo, "请求发货失败 onSuccess code== " + code);
                        utils.responeCostOrderEvent(201, orderNo, code + "|发货失败");
                    }
                }

                @Override
                public void onFail(String msg) {
                    utils.responeCostOrderEvent(201, orderNo, msg);
                    callback.onOrderCostFail(orderNo, "请求发货失败 onFail " + msg);
                }
            });

            NetlibSdk.getInstance().add(deliverOrderRequest);


        } catch (Exception e) {
            e.printStackTrace();
            callback.onOrderCostFail(orderNo, "请求发货失败 Exception" + e.getMessage());
            utils.responeCostOrderEvent(201, orderNo, e.getMessage());

        }

    }


}
