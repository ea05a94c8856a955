/*
 * Singleton that shows, updates and dismisses one progress dialog fragment while Huawei pay is
 * being launched. show replaces the held fragment, and updata and cancel act on whichever fragment
 * is held. cancelDelayed updates the text, then dismisses through a static Handler after 3
 * seconds. Failures are printed and swallowed.
 */
package com.renvanex.huawei6.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.renvanex.huawei6.ui.ProgressDialogFragment;

public class TipsDialogUtils {
    private TipsDialogUtils(){

    }
    private volatile static TipsDialogUtils utils;
    public static TipsDialogUtils getInstance(){
        // Double-checked locking; the volatile field makes the published instance visible to other
        // threads.
        if (utils==null){
            synchronized (TipsDialogUtils.class){
                if (utils==null){
                    utils=new TipsDialogUtils();
                }
            }
        }
        return utils;
    }
    private ProgressDialogFragment fragment;
    public void show(Activity activity){
        try {
            fragment=ProgressDialogFragment.show(activity.getFragmentManager(),null,"正在唤起华为支付");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void updata(String msg){
        try {
            // Before show, or after cancel, the fragment is null and the update does nothing.
            if (fragment!=null)
                fragment.updataMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //没有显示不会消失
    public void cancelDelayed(String msg){
        updata(msg);
        handler.sendEmptyMessageDelayed(10027,3000);
    }
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that first
     * initializes this class.
     */
    private static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10027:
                    TipsDialogUtils.getInstance().cancel();
                    break;
            }
        }
    };
    public void cancel(){
        try {
            if (fragment!=null){
                fragment.dismissAllowingStateLoss();
                // Cleared so that later updata and cancel calls do nothing until show runs again.
                fragment=null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
