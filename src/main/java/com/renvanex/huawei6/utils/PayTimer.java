/*
 * Runs two main-thread Handler timers that trigger order repair when the pay flow stalls. onPay
 * records the callback and product id and marks a payment in flight. __fixNoPayCallbackBugBegin
 * then turns that flag into a 3-second message that calls onRepairOrderNoCallBack, unless
 * __fixNoPayCallbackBugEnd removes it first. Separately, __fixPayBugBegin schedules a 10-second
 * repair_order call when no payment or pay-agreement step is active and the isTimeOut cooldown has
 * passed; __fixPayBugEnd cancels that call and restarts the cooldown. All state is static and
 * shared across the process.
 */
package com.renvanex.huawei6.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvanex.huawei6.PayCallback;
import com.renvanex.fenleren.FenleRen;
import com.renvanex.fenleren.util.Logger;

public class PayTimer {
    private volatile static boolean onPay;
    private volatile static boolean needPayBugFix;
    /**
     * Cooldown of 60 000 ms between enter-app repairs, measured from lastTime.
     */
    private static final int DURTIME = 1000 * 60 ;
    private volatile static long lastTime;
    private static PayCallback mPayCallback;
    private static String mProductId;
    /**
     * While set, __fixPayBugBegin returns without scheduling anything.
     */
    private volatile static boolean zhifuxieyi = false;

    public static void setZhifuxieyi(boolean zhifuxieyi) {
        PayTimer.zhifuxieyi = zhifuxieyi;
    }

    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    // Rechecked on delivery, so the repair runs only if no End call cleared the
                    // flag in the meantime; the product id is then dropped so that order is
                    // repaired once.
                    if (needPayBugFix) {
                        onPay=false;
                        needPayBugFix = false;
                        if (mPayCallback != null) {
                            Logger.i("PayTimer  华为支付回调没有返回，触发了定时补单机制");
                            mPayCallback.onRepairOrderNoCallBack(mProductId);
                            mProductId = null;
                        }
                    }
                    break;
                case 2:
                    Logger.i("PayTimer FROM_ENTER_APP sendEmptyMessageDelayed");
                    FenleRen.callFunction("repair_order","FROM_ENTER_APP");
                    break;
            }
        }
    };

    public static void onPay(PayCallback mCallBack, String productId) {
        mPayCallback = mCallBack;
        mProductId = productId;
        onPay=true;
    }

    //支付中时启动3秒定时，到时仍未结束则触发补单
    public static void __fixNoPayCallbackBugBegin() {
        Logger.i("PayTimer __fixNoPayCallbackBugBegin");
        // Without a prior onPay this returns, and clearing onPay means a second Begin call does
        // not queue another message.
        if (!onPay)
            return;
        onPay=false;
        Logger.i("PayTimer __fixNoPayCallbackBugBegin--");
        needPayBugFix = true;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(1, 3 * 1000);
        }
    }

    //取消未回调补单的定时
    public static void __fixNoPayCallbackBugEnd() {
        onPay=false;
        mProductId = null;
        needPayBugFix = false;
        Logger.i("PayTimer __fixNoPayCallbackBugEnd");
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    //非支付中且距上次结束超过DURTIME时，10秒后触发进入应用补单
    public static void __fixPayBugBegin() {
        Logger.i("PayTimer __fixPayBugBegin 正在支付协议返回----"+Thread.currentThread().getName());
        if(zhifuxieyi){
            Logger.i("PayTimer __fixPayBugBegin 正在支付协议返回----"+Thread.currentThread().getName());
            return;
        }
        Logger.i("PayTimer __fixPayBugBegin "+ onPay+"----"+Thread.currentThread().getName());
        if(onPay){
            return;
        }
        if (!isTimeOut()){
            return;
        }
        Logger.i("PayTimer __fixPayBugBegin sendEmptyMessageDelayed");
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2,10*1000);
        }
    }

    /**
     * The very first call records the current time and allows a repair. Later calls allow one only
     * once 60 000 ms have passed since lastTime: with End at 0 ms, a Begin at 45 000 ms is refused
     * and a Begin at 60 000 ms is allowed.
     */
    private static boolean isTimeOut() {
        if (lastTime==0){
            lastTime=System.currentTimeMillis();
            return true;
        }
        if ((System.currentTimeMillis() - lastTime)>=DURTIME){
            return true;
        }
        return  false;
    }

    public static void __fixPayBugEnd() {
        Logger.i("PayTimer __fixPayBugEnd"+Thread.currentThread().getName());
        // Restarts the cooldown, so the next __fixPayBugBegin within DURTIME is ignored.
        lastTime=System.currentTimeMillis();
        if (handler != null) {
            handler.removeMessages(2);
        }
    }

}
