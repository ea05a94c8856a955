/*
 * Builds and shows a non-cancelable info dialog with up to three buttons labelled from a
 * pipe-separated string. The first label goes to the positive button, the second to the neutral
 * one and the third to the negative one. Each button reports a fixed code, 1201, 1202 or 1203,
 * with a fixed text through `SysfuncInterface.sendResult`.
 */
package com.renvanex.fenleren.sysfunc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class CoustomDialog {
    /**
     * 提示框功能
     * @param title
     * @param text
     * @param btnText
     */
    public static void sysMessageBox(final Activity activity ,final String title , final String text  ,final String btnText,
                                     final SysfuncInterface sysfuncInterface) {
        // The pipe is escaped because `split` takes a regex. For example, "OK|Later|Cancel" gives
        // three buttons and "OK" gives one. Labels after the third are ignored, and trailing empty
        // labels are dropped by `split`.
        String[] buts = btnText.split("\\|");
        AlertDialog.Builder b =new AlertDialog.Builder(activity);
        // Back-press and outside touches cannot close the dialog, so it closes only through a
        // button.
        b.setCancelable(false);
        int butsize = buts.length;
        // `count` points at the next unused label and rises after each button is added, so each
        // block takes the following label.
        int count = 0;
        if(count<butsize&&buts[count]!=null) {
            b.setPositiveButton(buts[count], new android.content.DialogInterface.OnClickListener() {//添加确定按钮

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //execute the task
                    sysfuncInterface.sendResult(1201, "确定");
                }
            });
            count++;
        }

        if(count<butsize&&buts[count]!=null) {
            b.setNeutralButton(buts[count], new android.content.DialogInterface.OnClickListener() {//添加普通按钮

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //execute the task
                    sysfuncInterface.sendResult(1202, "中立");
                }
            });
            count++;
        }
        if(count<butsize&&buts[count]!=null) {
            b.setNegativeButton(buts[count], new android.content.DialogInterface.OnClickListener() {//添加取消

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //execute the task
                    sysfuncInterface.sendResult(1203, "取消");
                }
            });
        }
        b.setTitle(title);
        b.setIcon(android.R.drawable.ic_dialog_info);
        b.setMessage(text);
        b.show();
    }
}
