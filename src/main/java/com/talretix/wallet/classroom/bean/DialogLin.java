/*
 * Builds, shows and returns a NiftyDialogBuilder in one call. It maps BtnCount to one or two
 * buttons and applies both cancel flags before show, and the returned dialog lets the caller
 * dismiss it later.
 */
package com.talretix.wallet.classroom.bean;

import android.content.Context;

import com.talretix.wallet.classroom.utils.NiftyDialogBuilder;

/**
 * 弹出提示对话框的入口
 */
public class DialogLin {

    /** 按钮个数：ont 一个（确定），two 两个（确定、取消） */
    public enum BtnCount {
        ont, two
    }

    /**
     * The constructor is private, so the class is used only through showDialog.
     */
    private DialogLin() {
    }

    /**
     * @param cancelableOutside 点对话框外是否关闭
     * @param cancelable        返回键是否关闭
     */
    public static NiftyDialogBuilder showDialog(Context context, String title, String message, boolean cancelableOutside,
                                                boolean cancelable, BtnCount btnCount,
                                                NiftyDialogBuilder.OnNiftyDialogCallBack callBack) {
        NiftyDialogBuilder dialog = new NiftyDialogBuilder(context)
                .withTitle(title)
                .withMessage(message)
                .withOneButton(btnCount == BtnCount.ont)
                .withCallBack(callBack);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        dialog.show();
        return dialog;
    }
}
