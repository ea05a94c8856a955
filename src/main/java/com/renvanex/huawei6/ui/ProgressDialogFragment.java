package com.renvanex.huawei6.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * 支付过程中的进度提示框
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";

    public static ProgressDialogFragment show(FragmentManager fm, String title, String msg) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, msg);
        fragment.setArguments(args);
        fragment.show(fm, "ProgressDialogFragment");
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(getArguments().getString(TITLE));
        dialog.setMessage(getArguments().getString(MESSAGE));
        return dialog;
    }

    /**
     * 更新提示文字
     */
    public void updataMessage(String msg) {
        getArguments().putString(MESSAGE, msg);
        if (getDialog() != null) {
            ((ProgressDialog) getDialog()).setMessage(msg);
        }
    }
}
