/*
 * Receives each outcome of the Huawei in-app billing flow and decides the next step: continue the
 * purchase, hand off to order repair, or report a final code through HuaweiInterface.sendResult.
 * The success path runs from the billing check to buyIntentWithPrice, then to delivery through
 * DeliverOrder, then to consumption through YmnConsumePurchase, and ends with a 200 result.
 * Failures, cancels and owned products go to the interface's repair methods, tagged with a FROM_
 * constant. A successful repair goes back into delivery.
 */
package com.renvanex.huawei6;

import com.renvanex.huawei6.bean.PayReturnBean;
import com.renvanex.huawei6.bean.PurchasesBean;
import com.renvanex.huawei6.net.DeliverOrder;
import com.renvanex.huawei6.utils.HuaweiUtils;
import com.renvanex.huawei6.utils.TipsDialogUtils;
import com.renvanex.fenleren.util.Logger;

public class PayCallback {
    private HuaweiInterface huaweiInterface;
    /**
     * Starts as the constructor's value and grows with each setFrom. It appears in every log line
     * and in most result messages.
     */
    private StringBuilder from;

    public static final String FROM_LOGIN = "FROM_LOGIN";
    public static final String FROM_ENTER_APP = "FROM_ENTER_APP";
    public static final String FROM_PAY = "FROM_PAY";
    public static final String FROM_PAY_NO_CALLBACK = "FROM_PAY_NO_CALLBACK";
    public static final String FROM_PAY_TWITHPRICE_FAIL = "FROM_PAY_TWITHPRICE_FAIL";
    public static final String FROM_PAY_WITHPRICE_CANCEL = "FROM_PAY_WITHPRICE_CANCEL";
    public static final String FROM_PAY_BUYRESULT_OWNED = "FROM_PAY_BUYRESULT_OWNED";
    public static final String FROM_PAY_WITHPRICE_OWNED = "FROM_PAY_WITHPRICE_OWNED";
    public static final String FROM_PAY_BUYRESULT_FAIL = "FROM_PAY_BUYRESULT_FAIL";
    public static final String FROM_PAY_BUYRESULT_CALCEL = "FROM_PAY_BUYRESULT_CALCEL";
    public static final String FROM_PAY_BUYRESULT_ERROR = "FROM_PAY_BUYRESULT_ERROR";
    public static final String FROM_CLIENT = "FROM_CLIENT";

    /**
     * Adds a pipe before each item, so a callback built with FROM_PAY reads "FROM_PAY|FROM_CLIENT"
     * after setFrom("FROM_CLIENT"). Nothing removes items from the trail.
     */
    public void setFrom(String item){
        from.append("|");
        from.append(item);
    }

    public String getFrom(){
        return from.toString();
    }

    public String getHuaWeiServiceVersion(){
        return HuaweiUtils.getHuaweiVerison(huaweiInterface.getActivity());
    }

    public PayCallback(HuaweiInterface huaweiInterface, String from){
        this.from = new StringBuilder(from);
        this.huaweiInterface = huaweiInterface;
    }

    /**
     * Sends failure code 201 with "212" as the message and no trail, the same payload as
     * onBuyIntentWithPriceNotLogin.
     */
    public void onPayIsBillingNoLogin(){
        Logger.i("onPayIsBillingNoLogin : |"+from);
        TipsDialogUtils.getInstance().cancelDelayed("账号没有登录，请重新登录");
        huaweiInterface.sendResult(201,212+"");
    }

    public void onPayIsBillingFail(String errCode){
        Logger.i("onPayIsBillingFail : "+errCode+"|"+from);
        TipsDialogUtils.getInstance().cancelDelayed("华为服务不支持");
        huaweiInterface.sendResult(201,errCode+"不支持|"+from);
    }

    /**
     * The result of buyIntentWithPrice comes back through the onBuyIntentWithPrice handlers below.
     */
    public void onPayIsBillingSuccess(){
        Logger.i("onPayIsBillingSuccess : |"+from);
        huaweiInterface.buyIntentWithPrice();
    }

    public void onBuyIntentWithPriceSuccess(PurchasesBean orderInfo){
        Logger.i("onBuyIntentWithPriceSuccess : |"+from);
        // Kind 0 goes to delivery with the "huawei_pay_secret" metadata value and finishes only
        // after consumption. Kind 2 reports success at once. Any other kind sends no result and
        // leaves the dialog open.
        if(orderInfo.getKind()==0){
            DeliverOrder deliverOrder = new DeliverOrder(this);
            deliverOrder.orderCost(orderInfo,huaweiInterface.getMetaData("huawei_pay_secret"));
        }else if(orderInfo.getKind()==2){
            TipsDialogUtils.getInstance().cancelDelayed("支付成功");
            huaweiInterface.sendResult(200,"订阅成功");
        }
    }

    /**
     * The message and trail are joined with no separator, so "e1" with trail "FROM_PAY" is sent as
     * "e1FROM_PAY".
     */
    public void onBuyIntentWithPriceError(String errMsg) {
        Logger.i("onBuyIntentWithPriceFail : "+errMsg+"|"+from);
        TipsDialogUtils.getInstance().cancel();
        huaweiInterface.sendResult(201,errMsg+""+from);
    }

    /**
     * Sends no result yet. Instead it starts a repair tagged with where it began, and
     * onRepairOrderNoData reads that tag.
     */
    public void onBuyIntentWithPriceFail(String orderInfo) {
        Logger.i("onBuyIntentWithPriceFail : "+orderInfo+"|"+from);
        huaweiInterface.onRepairOrder(FROM_PAY_TWITHPRICE_FAIL);
    }

    public void onBuyIntentWithPriceNoXieYi(String errorMsg){
        Logger.i("onBuyIntentWithPriceNoXieYi : "+errorMsg+"|"+from);
        TipsDialogUtils.getInstance().cancelDelayed("支付协议没有通过");
        huaweiInterface.sendResult(201,errorMsg+from);
    }

    public void onCallPayViewError(String errorMsg){
        Logger.i("onBuyIntentWithPriceNoXieYi : "+errorMsg+"|"+from);
        TipsDialogUtils.getInstance().cancel();
        huaweiInterface.sendResult(201,errorMsg+from);
    }

    public void onBuyIntentWithPriceCancel(String orderInfo) {
        Logger.i("onBuyIntentWithPriceCancel : "+orderInfo+"|"+from);
        huaweiInterface.onRepairOrder(FROM_PAY_WITHPRICE_CANCEL);
    }

    public void onBuyIntentWithPriceNotLogin() {
        Logger.i("onBuyIntentWithPriceNotLogin : |"+from);
        TipsDialogUtils.getInstance().cancelDelayed("没有登录");
        huaweiInterface.sendResult(201,212+"");
    }

    /**
     * The dialog text is updated rather than closed because the repair for this product is still
     * running.
     */
    public void productOwned(String consumeOwnedPurchaseData) {
        Logger.i("productOwned : "+consumeOwnedPurchaseData+"|"+from);
        TipsDialogUtils.getInstance().updata("该商品未消耗，正在补发");
        huaweiInterface.onRepairOrderWithProductId(FROM_PAY_WITHPRICE_OWNED, consumeOwnedPurchaseData);
    }

    public void productOwnedWithBuy(String productId) {
        Logger.i("productOwned : "+productId+"|"+from);
        TipsDialogUtils.getInstance().updata("该商品未消耗，正在补发");
        huaweiInterface.onRepairOrderWithProductId(FROM_PAY_BUYRESULT_OWNED, productId);
    }

    public void onConsumePurchaseSuccess(String orderId) {
        Logger.i("消费成功|"+from);
        TipsDialogUtils.getInstance().cancelDelayed("支付成功");
        huaweiInterface.sendResult(200,new PayReturnBean(orderId, "|消耗成功|"+from).toString());
    }

    public void onConsumePurchaseFail(String errorMsg) {
        Logger.i("消费失败|"+errorMsg+"|"+from);
        String _from = from.toString();
        TipsDialogUtils.getInstance().cancelDelayed("消费失败，出现网络问题，重启游戏。");
        huaweiInterface.sendResult(201,errorMsg+"|消耗失败|"+_from);
    }

    public void onOrderCostFail(String orderId, String errMsg){
        Logger.i("onOrderCostFail|"+errMsg+"|"+from);
        TipsDialogUtils.getInstance().cancelDelayed("发货失败，出现网络问题，重启游戏。");
        huaweiInterface.sendResult(201,new PayReturnBean(orderId, errMsg+"|发货失败|"+from).toString());
    }
    /**
     * Delivery succeeded, so the order is consumed next. Consumption reports back through
     * onConsumePurchaseSuccess or onConsumePurchaseFail.
     */
    public void onOrderCostSuccess(PurchasesBean orderInfo){
        Logger.i("onOrderCostSuccess|"+from);
        YmnConsumePurchase ymnConsumePurchase = new YmnConsumePurchase(this);
        ymnConsumePurchase.consumePurchase(huaweiInterface.getActivity(), orderInfo);
    }

    /**
     * A recovered order takes the same delivery call as a fresh kind 0 purchase.
     */
    public void onRepairOrderSuccess(PurchasesBean orderInfo){
        Logger.i("onRepairOrderSuccess|"+from);
        DeliverOrder deliverOrder = new DeliverOrder(this);
        deliverOrder.orderCost(orderInfo,huaweiInterface.getMetaData("huawei_pay_secret"));
    }
    public void onRepairOrderFail(String failReason){
        Logger.i("onRepairOrderFail|"+from);
        TipsDialogUtils.getInstance().cancelDelayed("发货失败，出现网络问题，重启游戏。");
        huaweiInterface.sendResult(201,failReason+"|onRepairOrderFail|"+from);
    }

    public void onRepairOrderNoData(){
        Logger.i("onRepairOrderNoData|"+from);
        String _from = from.toString();
        // Matches only a trail that equals one of the two owned tags exactly. After any setFrom,
        // the trail no longer matches.
        if(FROM_PAY_BUYRESULT_OWNED.equalsIgnoreCase(_from) || FROM_PAY_WITHPRICE_OWNED.equalsIgnoreCase(_from)){
            TipsDialogUtils.getInstance().cancel();
            huaweiInterface.sendResult(201,"补单时，未消耗列表中没有未消耗订单数据"+from.toString());
        }else if(FROM_PAY_BUYRESULT_CALCEL.contains(_from)){
            TipsDialogUtils.getInstance().cancelDelayed("支付取消");
            huaweiInterface.sendResult(202,from.toString());
        }else{
            TipsDialogUtils.getInstance().cancel();
            huaweiInterface.sendResult(201,from.toString());
        }

    }
    public void onRepairOrderNoCallBack(String data){
        Logger.i("onRepairOrderNoCallBack|"+from);
        TipsDialogUtils.getInstance().cancel();
        huaweiInterface.onRepairOrderNoCallBack(data);
    }
    /**
     * Sends failed purchases to repair with their own tag, as cancels do. Both pass the product
     * id, and errors repair without one.
     */
    public void onBuyIntentBuyResultFail(String productId){
        Logger.i("onBuyIntentBuyResultFail|"+from);
        TipsDialogUtils.getInstance().cancel();
        huaweiInterface.onRepairOrderWithProductId(FROM_PAY_BUYRESULT_FAIL, productId);
    }

    public void onBuyIntentBuyResultCancel(String productId){
        Logger.i("onBuyIntentBuyResultCancel +|"+from);
        TipsDialogUtils.getInstance().cancel();
        huaweiInterface.onRepairOrderWithProductId(FROM_PAY_BUYRESULT_CALCEL,productId);
    }

    public void onBuyIntentBuyResultError(String errorMsg){
        Logger.i("onBuyIntentBuyResultCancel +|"+from);
        TipsDialogUtils.getInstance().cancel();
        huaweiInterface.onRepairOrder(FROM_PAY_BUYRESULT_ERROR);
    }

}
