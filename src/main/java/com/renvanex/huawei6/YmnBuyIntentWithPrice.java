/*
 * Places a Huawei IAP purchase order from a JSON order string and then launches the payment
 * screen, reporting each step to a PayCallback and logging request and response events.
 * getBuyIntentWithPrice parses the JSON into info, keeps the raw string in orderInfo and sends
 * createPurchaseIntent. Success goes through dealSuccess to callPayView, and failure goes to
 * dealFail. The host feeds activity results back into xieyiPay for the agreement screen and into
 * buyResult for the payment screen. Both of these read the stored order, so getBuyIntentWithPrice
 * must run first on the same instance, and each new call overwrites info and orderInfo.
 */
package com.renvanex.huawei6;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.renvanex.huawei6.bean.PurchasesBean;
import com.renvanex.huawei6.bean.YmnOrderInfo;
import com.renvanex.huawei6.utils.PayEeventUtils;
import com.renvanex.huawei6.utils.PayTimer;
import com.renvanex.fenleren.util.Logger;
import com.renvanex.fenleren.util.thridsdk.YmnGsonUtil;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;

public class YmnBuyIntentWithPrice {
    /** 支付状态的回调 */
    private PayCallback callback;
    /** 订单信息  */
    private YmnOrderInfo info;
    /** 订单原始字符串 */
    private String orderInfo;
    /** 事件的工具类 */
    private PayEeventUtils eventUtils;

    public YmnBuyIntentWithPrice(PayCallback callback){
        this.callback = callback;
        eventUtils = new PayEeventUtils(callback);
    }

    /**
     * 向华为下单，成功后拉起支付界面
     * */
    public void getBuyIntentWithPrice(String json, final Activity activity) {
        // The request event is logged with the raw JSON before parsing, so even input that cannot
        // be parsed leaves a trace.
        eventUtils.requestCreatePurchaseEvent(json);
        // Stored so that xieyiPay can resubmit exactly the same order after the agreement is
        // accepted.
        this.orderInfo = json;
        try {
            info = YmnGsonUtil.fromJson(json,YmnOrderInfo.class);
        }catch (Exception e){
            eventUtils.responeCreatePurchaseEvent(201, "订单字符串转对象异常");
            callback.onBuyIntentWithPriceError("getBuyIntentWithPrice Exception"+e.getMessage());
            // A parse failure ends the call here: no IAP request is made, and info is not
            // reassigned.
            return;
        }
        Logger.i("支付参数--->"+json);
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setDeveloperPayload(info.getDeveloperPayload());
        req.setPriceType(info.getPriceType());
        // The product ID sent to IAP comes from info.getNumber(), not getProductId(); the same
        // number is later passed to the owned, cancel and fail callbacks.
        req.setProductId(info.getNumber());
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 下单成功
                dealSuccess(activity, result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {

                    IapApiException apiException = (IapApiException)e;
                    // dealFail checks returnCode for the not-logged-in, owned and agreement cases;
                    // status is needed for its resolution and supplies the code in the remaining
                    // branches.
                    int returnCode = apiException.getStatusCode();
                    Status status = apiException.getStatus();
                    dealFail(returnCode,status,activity);

                } else {
                    // A non-IAP exception carries no status, so it is reported as a plain failure
                    // without a code.
                    eventUtils.responeCreatePurchaseEvent(201, "onFailure Exception is not IapApiException");
                    callback.onBuyIntentWithPriceFail("getBuyIntentWithPrice is onFailure Exception is not Exception");
                }
            }
        });
    }

    /**
     * 下单成功
     * @param activity
     * @param result
     */
    private void dealSuccess(final Activity activity, PurchaseIntentResult result) {
        // A null result would leave callPayView with no status to launch, so it is reported as a
        // failure here.
        if (result == null){
            eventUtils.responeCreatePurchaseEvent(201, "dealSuccess result is null");
            callback.onBuyIntentWithPriceFail("getBuyIntentWithPrice dealSuccess, result is null");
            return;
        }
        Logger.i("dealSuccess---成功>");
        eventUtils.responeCreatePurchaseEvent(200, "下单成功");
        callPayView(activity,result);
    }


    /**
     * 下单失败
     * @param returnCode
     * @param status
     * @param activity
     */
    private void dealFail(int returnCode, Status status,final Activity activity) {
      // The first three branches test returnCode; the cancel branch and the final branch test
      // status.getStatusCode() instead.
      if (returnCode == 60050){// 用户未登录
           Logger.i("未登录");
           eventUtils.responeCreatePurchaseEvent(201, "下单时未登录");
          callback.onBuyIntentWithPriceNotLogin();
      }
      // 产品已拥有
      else if (returnCode == 60051) {
         // setFrom records context before the callback; the text uses getProductId(), while
         // productOwned receives getNumber().
         callback.setFrom("|向华为下单时，返回拥有该商品"+info.getProductId());
         eventUtils.responeCreatePurchaseEvent(201, "ORDER_PRODUCT_OWNED");
         callback.productOwned(info.getNumber());
      }
      // 支付协议问题
      else if (returnCode == 60055) {
            callback.setFrom("触发支付协议");
            // The flag is set before any resolution is attempted, so it stays true even when the
            // agreement screen cannot be shown.
            PayTimer.setZhifuxieyi(true);// 设置是触发了支付协议
            // Without a resolution there is no screen for signing the agreement, so the order ends
            // with onBuyIntentWithPriceNoXieYi.
            if (status.hasResolution()) {
                try {
                    eventUtils.responeCreatePurchaseEvent(201, "调支付协议：ProductId="+info.getProductId());
                    // 进入支付协议的签署页面，结果在 xieyiPay 中处理
                    status.startResolutionForResult(activity, 10027005);
                } catch (IntentSender.SendIntentException exp) {
                    eventUtils.responeCreatePurchaseEvent(201, "调支付协议时异常：ProductId="+info.getProductId());
                    callback.onBuyIntentWithPriceNoXieYi("dealSuccess startActivityForResult "+exp.getMessage()+status.getStatusCode());
                }
            } else {
                eventUtils.responeCreatePurchaseEvent(201, "未同意支付协议：ProductId="+info.getProductId());
                callback.onBuyIntentWithPriceNoXieYi("dealSuccess startActivityForResult hasResolution is false"+status.getStatusCode());
            }
        }
        //下单时取消
        else if (status.getStatusCode() == 60000){
            eventUtils.responeCreatePurchaseEvent(201, "下单时：取消ProductId="+info.getProductId());
            callback.onBuyIntentWithPriceCancel(status.getStatusCode()+"|getBuyIntentWithPrice|支付取消");
        }
        else{//返回错误
           // Every other code is logged with product and code; for product p1 and code N the event
           // reads "下单时：异常ProductId=p1|code=N".
           eventUtils.responeCreatePurchaseEvent(201, "下单时：异常ProductId="+info.getProductId()+"|code="+status.getStatusCode());
           callback.onBuyIntentWithPriceFail("getBuyIntentWithPrice onFailure 错误码："+status.getStatusCode());
        }
    }

    /**
     * 启动华为支付界面，结果在 buyResult 中处理
     *
     * @see PayTimer
     * @param activity
     * @param result
     */
    public void callPayView(final Activity activity,PurchaseIntentResult result) {
        // Public, so a caller holding a PurchaseIntentResult can launch the screen directly;
        // result must not be null, because getStatus is called on it without a check.
        eventUtils.requestBuyViewEvent();
        Logger.i("callPayView--->");
            // 调用支付接⼝
            Status status = result.getStatus();

            if (status.hasResolution()) {
                try {
                    // PayTimer.onPay runs before the launch, so it has already been told about
                    // this order even if startResolutionForResult then throws.
                    PayTimer.onPay(callback,info.getNumber());
                    // The host activity must route the result for this request code into
                    // buyResult.
                    status.startResolutionForResult(activity, 10027002);
                } catch (IntentSender.SendIntentException exp) {
                    eventUtils.responeBuyViewEvent(201, "|调支付界面异常|"+exp.getMessage());
                    callback.onCallPayViewError("callPayView "+exp.getMessage());
                }
            } else {
                eventUtils.responeBuyViewEvent(201, "callPayView hasResolution is false|");
                callback.onCallPayViewError("callPayView hasResolution is false");
            }

    }

    /**
     * 支付协议的回调，同意后重新下单
     *
     * @param intent
     * @param activity
     */
    public void xieyiPay(Intent intent, Activity activity) {

        // A null intent is reported without logging an event and without resubmitting the order.
        if (intent == null){// 支付协议返回的data为空
            callback.onBuyIntentWithPriceNoXieYi("支付协议的data为null");
            return;
        }

        int rtnCode = IapClientHelper.parseRespCodeFromIntent(intent);
        // Code 0 means the agreement was accepted; the stored orderInfo is parsed and ordered
        // again, which logs a new request event and may reach dealFail again.
        if (rtnCode == 0) {
            callback.setFrom("支付协议同意");
            getBuyIntentWithPrice(orderInfo, activity);
        } else {// 取消支付协议
            callback.onBuyIntentWithPriceNoXieYi("支付协议,玩家未允许");
        }
    }

    /**
     * 支付界面的回调，解析支付结果并通知回调
     *
     * @param intent 支付界面的回调
     */
    public void buyResult(Intent intent, Activity activity) {

        // Parsing happens outside the try block, so only exceptions from the branches below, such
        // as reading info before any order was placed, become onBuyIntentBuyResultError.
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(intent);
        try {
            if (purchaseResultInfo != null){
                // 返回此次支付结果。
                int iapRtnCode = purchaseResultInfo.getReturnCode();
                Logger.i("buyResult --支付返回的->"+iapRtnCode);
                // On code 0 the purchase data and its signature are wrapped in a PurchasesBean for
                // the receiver to verify or consume; the 200 event is logged after the callback.
                if (iapRtnCode == 0){
                    String data = purchaseResultInfo.getInAppPurchaseData();
                    String signature = purchaseResultInfo.getInAppDataSignature();
                    PurchasesBean purchasesBean = new PurchasesBean(data,signature);

                    callback.onBuyIntentWithPriceSuccess(purchasesBean);
                    eventUtils.responeBuyViewEvent(200, "callPayView iapRtnCode"+iapRtnCode);
                }
                //玩家主动取消
                else if (iapRtnCode == 60000){
                    callback.setFrom("支付界面，返回取消");
                    // A cancel is logged with event code 202, separate from 200 for success and
                    // 201 for failures.
                    eventUtils.responeBuyViewEvent(202, "callPayView iapRtnCode"+iapRtnCode);
                    callback.onBuyIntentBuyResultCancel(info.getNumber());
                }
                //已拥有：根据商品种类区分未消耗和已订阅
                else if (iapRtnCode == 60051){
                    String data = purchaseResultInfo.getInAppPurchaseData();
                    String signature = purchaseResultInfo.getInAppDataSignature();
                    PurchasesBean purchasesBean = new PurchasesBean(data,signature);

                    // Kind 0 and kind 2 both end in productOwnedWithBuy and differ only in the
                    // setFrom text; any other kind value leaves this branch with no event and no
                    // callback.
                    int kind = purchasesBean.getKind();
                    if (kind == 0){
                        callback.setFrom("支付界面，返回该订单未消耗");
                        eventUtils.responeBuyViewEvent(201, "callPayView iapRtnCode"+iapRtnCode);
                        callback.productOwnedWithBuy(info.getNumber());
                    }else if (kind == 2){
                        callback.setFrom("支付界面，返回该订单已订阅");
                        eventUtils.responeBuyViewEvent(201, "callPayView iapRtnCode"+iapRtnCode);
                        callback.productOwnedWithBuy(info.getNumber());
                    }
                }
                else{
                    // Every other return code is treated as a failed payment and reported with
                    // info.getNumber().
                    eventUtils.responeBuyViewEvent(201, "callPayView iapRtnCode"+iapRtnCode);
                    callback.onBuyIntentBuyResultFail(info.getNumber());
                }
            }else{
                eventUtils.responeBuyViewEvent(201, "callPayView purchaseResultInfo is null");
                callback.onBuyIntentBuyResultError("callPayView purchaseResultInfo is null");
            }
        }catch (Exception e){
            // The event and the callback reuse the null-result wording, even though the cause here
            // is an exception.
            eventUtils.responeBuyViewEvent(201, "callPayView purchaseResultInfo is null"+e.getMessage());
            callback.onBuyIntentBuyResultError("callPayView purchaseResultInfo info is null");
        }
    }

}
