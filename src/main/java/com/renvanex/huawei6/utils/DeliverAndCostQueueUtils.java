/*
 * Holds two process-wide queues of purchase beans. One orders the beans by their natural ordering,
 * for delivery. The other is first-in first-out, for consumption. The add methods only enqueue.
 */
package com.renvanex.huawei6.utils;

import com.renvanex.huawei6.bean.PurchasesBean;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class DeliverAndCostQueueUtils {
    private volatile  static PriorityBlockingQueue<PurchasesBean> deliverQueue=new PriorityBlockingQueue<>();
    private volatile static LinkedBlockingQueue<PurchasesBean> costQueue =new LinkedBlockingQueue<>();

    public static void addDeliverQueue(PurchasesBean bean){
        deliverQueue.add(bean);
    }

    public static void addCostQueue(PurchasesBean bean){
        costQueue.add(bean);
    }
}
