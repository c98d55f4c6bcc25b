/*
 * Holds the parts of a confirm dialog until showDialog builds an AlertDialog from them, shows it
 * and returns it. The listener is set separately through a chainable setter and is read only when
 * a button is pressed, so it may be set or replaced after the dialog is shown. Each button hands
 * the custom view back, letting the caller read what was entered in it.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * 通用确认对话框：标题、可选的自定义View、两个按钮。
 * positive按钮回调 dialogPositiveListener，negative按钮回调 dialogNegativeListener。
 */
public class MyCommonDialog {
    private Context mContext;
    private String title;
    private View customView;
    private String positiveText;
    private String negativeText;
    private OnDialogListener onDialogListener;

    public MyCommonDialog(Context context, String title, View customView, String positiveText, String negativeText) {
        this.mContext = context;
        this.title = title;
        this.customView = customView;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    /**
     * Returns this so the call can be chained before showDialog.
     */
    public MyCommonDialog setOnDiaLogListener(OnDialogListener listener) {
        this.onDialogListener = listener;
        return this;
    }

    public AlertDialog showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A null or empty title or button text, or a null view, leaves that part out; passing
        // empty texts for both buttons gives a dialog without buttons.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (customView != null) {
            builder.setView(customView);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            // AlertDialog buttons dismiss the dialog after the click, whether or not a listener is
            // set.
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onDialogListener != null) {
                        onDialogListener.dialogPositiveListener(customView, dialog, which);
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onDialogListener != null) {
                        onDialogListener.dialogNegativeListener(customView, dialog, which);
                    }
                }
            });
        }
        // Returned after show so the caller can dismiss it later.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * which is the button constant the dialog passes, such as DialogInterface.BUTTON_POSITIVE.
     */
    public interface OnDialogListener {
        void dialogPositiveListener(View customView, DialogInterface dialog, int which);

        void dialogNegativeListener(View customView, DialogInterface dialog, int which);
    }
}
