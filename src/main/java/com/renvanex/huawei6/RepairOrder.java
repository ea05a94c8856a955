/*
 * Looks up owned, unconsumed purchases through PurchasesUtils and reports them to the PayCallback
 * given at construction, logging each outcome through PayEeventUtils. Both repair overloads build
 * a new PurchasesUtils with an anonymous listener. The result arrives only through that listener's
 * onFail, onSucc or onNoData, never as a return value. Failures are logged with code 201 and
 * no-data outcomes with code 200. Purchases that are found go through cost, which sends one
 * onRepairOrderSuccess per purchase.
 */
package com.renvanex.huawei6;

import android.app.Activity;

import com.renvanex.huawei6.bean.PurchasesBean;
import com.renvanex.huawei6.utils.PayEeventUtils;
import com.renvanex.huawei6.utils.PurchasesUtils;

import java.util.List;

/**
 * 补单操作
 * 当支付界面返回，支付成功，收到回调，但是收不到平台的回调 就要考虑补单操作。
 * 补单有三个回调：
 *    onRepairOrderSuccess 有补单返回
 *    onRepairOrderNoData  没有补单信息
 *    onRepairOrderFail  补单失败
 * 1. {@link #repair(Activity)} 不指定商品ID，返回全部未消耗的补单
 * 2. {@link #repair(Activity, String)} 指定商品ID，只返回匹配的补单
 * 补单成功，可以根据 orderState，ConsumptionState 判断是否需要调用消耗接口，然后根据需要调用 {@link com.renvanex.huawei6.YmnConsumePurchase#consumePurchase(Activity, PurchasesBean)}
 * */
public class RepairOrder {

     /** 补单工具类 */
     private PurchasesUtils purchasesUtils;
     /** 支付的回调*/
     private PayCallback payCallback;
     /** 事件的工具类 */
     private com.renvanex.huawei6.utils.PayEeventUtils eeventUtils;


     /**
      * The event helper gets the same callback, so repair results and their log events both reach
      * this one PayCallback object.
      */
     public RepairOrder(PayCallback payCallback){
        this.payCallback = payCallback;
        eeventUtils = new PayEeventUtils(payCallback);
     }

    /**
     * <p>
     *   传入指定的商品ID，查询对应的补单
     * </P>
     *
     * @param activity
     * @param productId
     */
    public void repair(Activity activity, final String productId){

        // The instance is kept in the field because onSucc below calls getPurchasesBean on it;
        // each later repair call replaces the field.
        purchasesUtils = new PurchasesUtils(activity, new PurchasesUtils.PurchasesListener() {
            @Override
            public void onFail(String tip) {
                eeventUtils.responeObtainOwnedPurchasesEvent(201, tip);
                payCallback.onRepairOrderFail(tip);
            }

            @Override
            public void onSucc(List<PurchasesBean> purchasesList) {

                // Picks the entry that matches productId; a null result is reported as no data,
                // not as a failure, and names the productId in the event text.
                PurchasesBean purchasesBean = purchasesUtils.getPurchasesBean(purchasesList,productId);

                if (purchasesBean != null){
                    cost(purchasesBean);
                }else{
                    payCallback.onRepairOrderNoData();
                    eeventUtils.responeObtainOwnedPurchasesEvent(200, "获取未消耗列表 成功|没有补单信息-没有匹配到对应 productId=="+productId);
                }
            }

            @Override
            public void onNoData(){
                payCallback.onRepairOrderNoData();
                eeventUtils.responeObtainOwnedPurchasesEvent(200, "获取未消耗列表 成功|没有补单信息- onNoData  productId=="+productId);
            }
        });
    }

    /**
     * 获取全部未消耗的补单
     * @param activity
     */
    public void repair(Activity activity){
      purchasesUtils = new PurchasesUtils(activity, new PurchasesUtils.PurchasesListener() {
          @Override
          public void onFail(String tip) {
              eeventUtils.responeObtainOwnedPurchasesEvent(201, tip);
              payCallback.onRepairOrderFail(tip);
          }

          @Override
          public void onSucc(List<PurchasesBean> purchasesList) {
              // A null list and an empty list are both handled like onNoData, so
              // onRepairOrderSuccess is never reached with nothing to report.
              if (purchasesList != null && !purchasesList.isEmpty()){
                  cost(purchasesList);
              }else{
                  payCallback.onRepairOrderNoData();
                  eeventUtils.responeObtainOwnedPurchasesEvent(200, "获取未消耗列表 成功|没有补单信息 list 为空");
              }
          }

          @Override
          public void onNoData() {
              payCallback.onRepairOrderNoData();
              eeventUtils.responeObtainOwnedPurchasesEvent(200, "获取未消耗列表 成功|没有补单信息---onNoData|");
          }
      });

    }

    /***
     *  将补单交给回调处理
     * */
    private void cost(PurchasesBean purchasesBean){
      payCallback.onRepairOrderSuccess(purchasesBean);
    }

    /**
     * Calls onRepairOrderSuccess once per purchase in list order, so a list of three beans gives
     * three separate callbacks, and the receiver decides for each bean whether to consume it.
     */
    private void cost(List<PurchasesBean> purchasesList){
        for (PurchasesBean purchasesBean : purchasesList){
            payCallback.onRepairOrderSuccess(purchasesBean);
        }
    }

}
