/*
 * Consumes one owned Huawei IAP purchase and reports the outcome to a PayCallback, with a request
 * event and a response event. consumePurchase builds a ConsumeOwnedPurchaseReq from the bean's
 * purchase token and order number and submits it through the IAP client. The task listeners turn a
 * delivered result with return code 0 into onConsumePurchaseSuccess and event code 200. A nonzero
 * code, a null result or a failure becomes onConsumePurchaseFail, always with event code 201.
 */
package com.renvanex.huawei6;

import android.app.Activity;

import com.renvanex.huawei6.bean.PurchasesBean;
import com.renvanex.huawei6.utils.PayEeventUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;

/**
 * 消耗补单的请求类
 * */
public class YmnConsumePurchase {

    /** 消耗结果的回调 */
    private PayCallback callback;
    /** 事件的工具类 */
    private PayEeventUtils eeventUtils;

    public YmnConsumePurchase(PayCallback callback){
        this.callback = callback;
        eeventUtils = new PayEeventUtils(callback);
    }

    /**
     * 消耗
     * */
    public void consumePurchase(final Activity activity, PurchasesBean bean){
        // The order number is final so that the listeners can read it; it is sent as the developer
        // challenge and tags every log event of this consumption.
        final String orderId = bean.getOrderOn();
        eeventUtils.requestConsumePurchaseEvent("orderId="+orderId, orderId);

        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(bean.getPurchaseToken());
        req.setDeveloperChallenge(orderId);

        final Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Obtain the execution result.
                if (result != null) {
                    // A delivered result still needs its return code checked: only 0 is success,
                    // and any other code N is reported as "消耗失败 onSuccess code N".
                    if (result.getReturnCode() == 0){
                        callback.onConsumePurchaseSuccess(orderId);
                        eeventUtils.responeConsumePurchaseEvent(200, "orderId="+orderId);
                    }else{
                        eeventUtils.responeConsumePurchaseEvent(201, result.getReturnCode() +"|onSuccess consumePurchase code +|orderId="+orderId);
                        callback.onConsumePurchaseFail("消耗失败 onSuccess code "+result.getReturnCode());
                    }
                }else{
                    // A null result on the success path is treated as a failure and logged with
                    // the order number.
                    eeventUtils.responeConsumePurchaseEvent(201, "消耗失败 onSuccess result is null |orderId="+orderId);
                    callback.onConsumePurchaseFail("消耗失败 onSuccess");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Obtain the error information.
                if (e instanceof IapApiException) {

                 // Only IapApiException provides a status code; other exceptions are reported with
                 // their message instead.
                 int returnCode = ((IapApiException) e).getStatusCode();
                    eeventUtils.responeConsumePurchaseEvent(201, "消耗失败 fail "+returnCode+" |orderId="+orderId);
                    callback.onConsumePurchaseFail(" 消耗失败 fail, IapApiException returnCode: " + returnCode);
                } else {
                    eeventUtils.responeConsumePurchaseEvent(201, "消耗失败 fail 不是该异常IapApiException 错误信息：|orderId="+orderId);
                    callback.onConsumePurchaseFail(" 消耗失败 不是该异常IapApiException 错误信息：" + e.getMessage());
                }
            }
        });
    }
}
