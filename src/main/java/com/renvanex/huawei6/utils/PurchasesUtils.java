/*
 * Fetches the user's owned in-app purchases from Huawei IAP and hands them to a listener. Creating
 * an instance starts the asynchronous query at once, so the listener is passed in before the
 * request goes out. The task callbacks report through onSucc, onNoData or onFail. On success, each
 * purchase data string is paired with its signature by index and turned into a bean.
 * getPurchasesBean then picks one bean by product id from such a list.
 */
package com.renvanex.huawei6.utils;

import android.app.Activity;

import com.renvanex.huawei6.bean.PurchasesBean;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;

import java.util.ArrayList;
import java.util.List;

public class PurchasesUtils {

    /**
     * Starts empty, so a new instance requests from the beginning; it is overwritten only after a
     * successful result.
     */
    private String continuationToken = "";
    private PurchasesListener listener;

    public PurchasesUtils(Activity activity, PurchasesListener listener) {
        this.listener = listener;
        getPurchases(activity);
    }

    private void getPurchases(final Activity activity) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(0);
        req.setContinuationToken(continuationToken);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                int statuscode=result.getReturnCode();
                if (result == null || statuscode != 0) {
                    listener.onFail(statuscode+"|PurchasesUtils onSuccess 获取商品列表失败 result is null 或code不为0");
                    return;
                }
                continuationToken = result.getContinuationToken();
                setPurchasesBeanList(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    int statuscode = iapApiException.getStatus().getStatusCode();
                   listener.onFail("获取未消耗列表 失败|onFailure|"+"statuscode="+statuscode);
                } else {
                    listener.onFail("获取未消耗列表 失败|onFailure|"+e.getMessage());
                }
            }
        });
    }

    private void setPurchasesBeanList(OwnedPurchasesResult result) {
        List<String> signature = result.getInAppSignature();
        List<String> purchasesData=result.getInAppPurchaseDataList();
        // A null or empty data list goes to onNoData rather than to onSucc with an empty list.
        if (purchasesData==null || purchasesData.size()==0){
            listener.onNoData();
            return;
        }
        List<PurchasesBean> purchasesBeanList=new ArrayList<>();
        for (int i=0;i<purchasesData.size();i++){
            String purchaseData=purchasesData.get(i);
            // Signatures are matched to purchase data by index, so both lists are expected to
            // share order and length.
            String sign=signature.get(i);
            try {
                PurchasesBean purchasesBean=new PurchasesBean(purchaseData,sign);
                purchasesBeanList.add(purchasesBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listener.onSucc(purchasesBeanList);
    }


    public interface PurchasesListener{
        void onSucc(List<PurchasesBean> list);

        void onNoData();
        void onFail(String msg);
    }

    /**
     * Returns the first bean whose product id matches ignoring case, so "Gem_100" matches
     * "gem_100". Returns null for a null or empty list, or when nothing matches.
     */
    public PurchasesBean getPurchasesBean(List<PurchasesBean> purchasesBeanList,String productId){
        if (purchasesBeanList==null || purchasesBeanList.size()==0)
            return null;
        for (PurchasesBean bean:purchasesBeanList) {
            if (bean.getProductId().equalsIgnoreCase(productId))
                return bean;
        }
        return null;
    }
}
