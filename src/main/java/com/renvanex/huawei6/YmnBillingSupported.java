/*
 * Checks whether Huawei IAP can be used for the current account and location, and turns the
 * asynchronous isEnvReady task into a single PayCallback call. A request event is logged first.
 * The success listener reports support with event code 200. The failure listener maps the error to
 * a not-logged-in or fail callback and logs event code 201 in every failure branch. Nothing is
 * returned, so callers have to wait for the callback.
 */
package com.renvanex.huawei6;

import android.app.Activity;

import com.renvanex.huawei6.utils.PayEeventUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.support.api.client.Status;

/********************************
 *
 *          华为支付环境检查
 *
 * ********************************/
public class YmnBillingSupported {

    /** 支付状态的回调 */
    private PayCallback callback;

    /** 事件的工具类 */
    private PayEeventUtils eventUtils;

    /**
     * The event helper gets the same callback, so log events and check results share one receiver.
     */
    public YmnBillingSupported(PayCallback callback){
        this.callback = callback;
        eventUtils = new PayEeventUtils(callback);
    }

    /**
     * <p>
     * 接口{@link Iap#getIapClient(Activity)}返回IapClient对象，
     * 通过IapClient对象的isEnvReady()接口判断所在地是否支持IAP
     * </p>
     * @param activity
     */
    protected void isBillingSupported(final Activity activity){

        // Logged before the task is created, so a request event exists even when the check later
        // fails.
        eventUtils.requestBillingSupportedEvent();

        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            // Any successful result counts as supported; the content of IsEnvReadyResult is not
            // inspected.
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                eventUtils.responeBillingSupportedEvent(200, "当前支持");
                callback.onPayIsBillingSuccess();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    if (status.getStatusCode() == 60050){//用户未登录
                        eventUtils.responeBillingSupportedEvent(201, "ORDER_HWID_NOT_LOGIN");
                        callback.onPayIsBillingNoLogin();
                    }
                    else if(status.getStatusCode() == 60054){//地区不支持
                        //当前服务地不支持IAP。
                        eventUtils.responeBillingSupportedEvent(201, "ORDER_ACCOUNT_AREA_NOT_SUPPORTED");
                        // The message starts with the status code, giving "60054|当前服务地不支持IAP", so
                        // a receiver can split the code off at the bar.
                        callback.onPayIsBillingFail(status.getStatusCode()+"|当前服务地不支持IAP");
                    }
                    else{
                        // Any other IAP status code N is passed on with its number, as event text
                        // "code=N|isBillingSupported 异常" and the same code-prefixed message to the
                        // callback.
                        eventUtils.responeBillingSupportedEvent(201, "code="+status.getStatusCode()+"|isBillingSupported 异常");
                        callback.onPayIsBillingFail(status.getStatusCode()+"|isBillingSupported 异常");
                    }
                } else {
                    // Exceptions that are not IapApiException have no status code, so only the
                    // exception message is forwarded.
                    eventUtils.responeBillingSupportedEvent(201, "Exception is not IapApiException 异常");
                    callback.onPayIsBillingFail("Exception is not IapApiException"+e.getMessage());
                }
            }
        });
    }


}
