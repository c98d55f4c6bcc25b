/*
 * Callback pair for a dialog's two choices, with one method for each button.
 */
package com.talretix.wallet.classroom.widget;

/**
 * 对话框按钮回调：确定/取消
 */
public interface ICallBack {

    void confirm();

    void cancel();
}
