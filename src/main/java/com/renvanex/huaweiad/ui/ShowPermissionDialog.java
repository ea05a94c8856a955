package com.renvanex.huaweiad.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renvanex.huaweiad.common.ShowDialogCallback;
import com.renvanex.huaweiad.utils.SharedInfoService;

/**
 * 华为广告协议弹框: 同意或取消, 结果记下并回调
 */
public class ShowPermissionDialog {
    private final Activity activity;
    private ShowDialogCallback callback;

    public ShowPermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(ShowDialogCallback callback) {
        this.callback = callback;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("广告协议")
                .setMessage("是否同意华为广告的用户协议与隐私政策？")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedInfoService.getInstance(activity).setIsAgreeProtocl(true);
                        callback.okCallback(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedInfoService.getInstance(activity).setIsAgreeProtocl(false);
                        callback.cancelCallback();
                    }
                })
                .show();
    }
}
