/*
 * Reports each step of the pay flow as a custom event through the YmnDataFunUtils singleton. Each
 * request or response helper pairs a fixed event id with a message tagged by the step and by the
 * callback's getFrom value. It then goes through one of the payCustomCallEvent or
 * payCustomReturnEvent overloads, which parse ids to int and log a failure instead of throwing it.
 * Return events also carry the service version read at construction and the user id set through
 * setUserId. The static onInit only forwards the plugin wrapper to payInit.
 */
package com.renvanex.huawei6.utils;

import com.renvanex.huawei6.PayCallback;
import com.renvanex.fenleren.feature.YmnPluginWrapper;
import com.renvanex.fenleren.util.Logger;
import com.renvanex.fenleren.util.YmnDataFunUtils;

public class PayEeventUtils {
    /**
     * Static, so one value set through setUserId is appended to the return events of every
     * instance; it stays empty until set.
     */
    private volatile static String userId="";
    private PayCallback payCallback;
    public static void setUserId(String uid){
        userId=uid;
    }
    /**
     * Event ids are kept as strings and parsed with Integer.parseInt each time an event is sent.
     */
    private static String  requestBillingSupported="21300";//调华为支持接口
    private static String responseBillingSupported="21301";//华为支持接口返回
    private static String requestBuyView="21320";//调华为支付界面
    private static String responseBuyView="21321";//华为支付界面返回
    private static String requestConsumePurchase="21340";//华为消耗
    private static String responseConsumePurchase="21341";//华为消耗返回
    private static String requestNoUseOrder="20135";//调取获取未消耗订单界面
    private static String responseNoUseOrder="20136";//返回获取未消耗订单界面
    private static String requestSendOrder="20140";//给研发调获取返回的订单
    private static String responseSendOrder = "20150";//给研发调获取返回的订单返回
    private static String requestThridsdkOrder = "20115";//给请求华为下单的接口
    private static String responseThridsdkOrder = "20116";//给请求华为下单的返回

    private String version = "";//华为服务版本号

    public static void onInit(YmnPluginWrapper ymnPluginWrapper) {
        YmnDataFunUtils.getInstance().payInit(ymnPluginWrapper);
    }

    public PayEeventUtils(PayCallback payCallback) {
        this.payCallback=payCallback;
        // Read once here, so a later change reported by the callback does not reach events from
        // this instance; a null callback throws at this line.
        version = payCallback.getHuaWeiServiceVersion();
    }


    /**
     * 自定义支付事件
     *
     * @param pointId
     * @param payType
     * @param content
     */
    public void payCustomCallEvent(String pointId, String payType, String content){
        try {
            // A non-numeric pointId throws NumberFormatException, and the catch turns it into a
            // log line, so reporting an event does not interrupt the pay flow.
            YmnDataFunUtils.getInstance().payCustomCallEvent(Integer.parseInt(pointId), payType, content);
        }catch (Exception e){
            Logger.i("payCustomCallEvent:"+pointId+"===="+e.getMessage());
        }
    }


    //  content人工编码的结果信息
    public void payCustomReturnEvent(String pointId, String payType, String content) {
        Logger.i("自定义支付 响应上抛"+pointId+" msg== " + content);
        try {
            // Both pointId and payType must parse as ints. The content gets the version and user
            // id appended: with content "ok", version "V" and uid "U" the sent text is
            // "ok|V|userId=U".
            YmnDataFunUtils.getInstance().payCustomReturnEvent(Integer.parseInt(pointId), Integer.parseInt(payType), content + "|" + version + "|userId="+userId);
        }catch (Exception e){
            Logger.i("payCustomReturnEvent:"+pointId+"===="+e.getMessage());
        }
    }
    /**
     * 自定义支付事件
     *
     * @param pointId
     * @param payType
     * @param productId
     * @param content
     */
    public void payCustomCallEvent(String pointId, String payType,String productId, String content){
        try {
            YmnDataFunUtils.getInstance().payCustomCallEvent(Integer.parseInt(pointId), payType,productId, content);
        }catch (Exception e){
            Logger.i("payCustomCallEvent:"+pointId+"===="+e.getMessage());
        }
    }


    //  content人工编码的结果信息
    public void payCustomReturnEvent(String pointId, String productId,String payType, String content) {
        Logger.i("自定义支付 响应上抛"+pointId+" msg== " + content);
        try {
            // Parameters here run pointId, productId, payType, which differs from the
            // three-argument form; callers match by position.
            YmnDataFunUtils.getInstance().payCustomReturnEvent(Integer.parseInt(pointId), productId,Integer.parseInt(payType), content + "|" + version + "|userId="+userId);
        }catch (Exception e){
            Logger.i("payCustomReturnEvent:"+pointId+"===="+e.getMessage());
        }
    }


    /**
     * 自定义日志 1：调华为支持接口
     */
    public void requestBillingSupportedEvent() {
        payCustomCallEvent(requestBillingSupported, "", "调华为支持接口"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 1:华为支持接口返回
     * @param code
     */
    public void responeBillingSupportedEvent(int code, String msg) {
        // The int code becomes payType through string concatenation, so it always parses back. For
        // example, code 0 with msg "ok" sends payType 0 and content "ok|调华为支持接口|来自" plus
        // getFrom(), before the version and user id are appended.
        payCustomReturnEvent(responseBillingSupported, "" + code, msg+"|调华为支持接口"+"|来自"+payCallback.getFrom());
    }

    /**
     * 自定义日志 向华为下单的接口
     */
    public void requestCreatePurchaseEvent(String msg) {
        payCustomCallEvent(requestThridsdkOrder, "", msg+"|向华为下单"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 2：请求参数和返回code
     * @param code
     */
    public void responeCreatePurchaseEvent(int code, String msg) {
        payCustomReturnEvent(responseThridsdkOrder, "" + code, msg+"|向华为下单"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 3：调支付界面
     */
    public void requestBuyViewEvent() {
        payCustomCallEvent(requestBuyView, "", "|调支付界面"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 3:华为支付界面返回
     * @param code
     */
    public void responeBuyViewEvent(int code, String msg) {
        payCustomReturnEvent(responseBuyView, "" + code, msg+"|调支付界面"+"|来自"+payCallback.getFrom());
    }


    /**
     * 自定义日志 4：华为消耗
     */
    public void requestConsumePurchaseEvent(String msg) {
        payCustomCallEvent(requestConsumePurchase, "", msg+"|消耗"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 4：华为消耗
     */
    public void requestConsumePurchaseEvent(String msg,String productId) {
        // Goes through the four-argument call overload, with productId in its payType position and
        // an empty string as its productId.
        payCustomCallEvent(requestConsumePurchase, productId, "", msg+"|消耗"+"|来自"+payCallback.getFrom());
    }

    /**
     * 自定义日志 4：华为消耗返回
     * @param code
     */
    public void responeConsumePurchaseEvent(int code, String msg) {
        payCustomReturnEvent(responseConsumePurchase, "" + code, msg+"|消耗"+"|来自"+payCallback.getFrom());
    }

    /**
     * 自定义日志 5.调取获取未消耗订单界面和返回code
     */
    public void requestObtainOwnedPurchasesEvent() {
        payCustomCallEvent(requestNoUseOrder, "", "|获取未消耗订单并校验"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 5.调取获取未消耗订单界面和返回code
     * @param code
     */
    public void responeObtainOwnedPurchasesEvent(int code, String msg) {
        payCustomReturnEvent(responseNoUseOrder, "" + code, msg+"|获取未消耗订单并校验"+"|来自"+payCallback.getFrom());
    }

    /**
     * 自定义日志 6.给研发调获取返回的订单和返回参数
     */
    public void requestCostOrderEvent(String msg,String productId) {
        // With the four-argument call overload, productId fills the payType position and msg fills
        // the productId position, while the step tag alone is the content.
        payCustomCallEvent(requestSendOrder, productId, msg, "|调发货"+"|来自"+payCallback.getFrom());
    }

    /**
     * 自定义日志 6.给研发调获取返回的订单和返回参数
     * @param code
     */
    public void responeCostOrderEvent(int code, String msg) {
        payCustomReturnEvent(responseSendOrder, "" + code, msg+"|调发货"+"|来自"+payCallback.getFrom());
    }
    /**
     * 自定义日志 6.给研发调获取返回的订单和返回参数
     * @param retCode 研发返回code
     * @param  productId
     * @param retMsg 研发返回msg
     */
    public void responeCostOrderEvent(int retCode, String retMsg,String productId) {
        // Goes through the four-argument return overload: retMsg fills its productId slot, the
        // code its payType slot, and productId leads the content.
        payCustomReturnEvent(responseSendOrder, retMsg, "" + retCode, productId+"|调发货"+"|来自"+payCallback.getFrom());
    }

}
