/*
 * A prompt dialog built by chaining. The constructor inflates dialog_nifty and wires both buttons.
 * The with* methods set the title, the message, a hidden cancel button or the callback, and each
 * returns this. Each button closes the dialog before calling the callback.
 */
package com.talretix.wallet.classroom.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

/**
 * 提示对话框：标题、内容、一个或两个按钮；按钮结果交给 OnNiftyDialogCallBack。
 */
public class NiftyDialogBuilder extends Dialog {

    /** 确定：onOk（参数为对话框内容），取消：onCancel */
    public interface OnNiftyDialogCallBack {
        void onOk(String str);

        void onCancel();
    }

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final Button btnOk;
    private final Button btnCancel;
    /**
     * Not final, because withCallBack sets it after construction. It may stay null, and then the
     * buttons only close the dialog.
     */
    private OnNiftyDialogCallBack callBack;

    public NiftyDialogBuilder(Context context) {
        super(context);
        // The layout has to be set before the findViewById calls that follow, or they would find
        // no views.
        setContentView(R.layout.dialog_nifty);
        tvTitle = (TextView) findViewById(R.id.nifty_title);
        tvMessage = (TextView) findViewById(R.id.nifty_message);
        btnOk = (Button) findViewById(R.id.nifty_ok);
        btnCancel = (Button) findViewById(R.id.nifty_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    // The callback receives the message text shown in the dialog, which is
                    // whatever withMessage set, not anything the user typed.
                    callBack.onOk(tvMessage.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }

    public NiftyDialogBuilder withTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public NiftyDialogBuilder withMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    /** 只留一个按钮时隐藏取消 */
    public NiftyDialogBuilder withOneButton(boolean one) {
        btnCancel.setVisibility(one ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withCallBack(OnNiftyDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }
}
