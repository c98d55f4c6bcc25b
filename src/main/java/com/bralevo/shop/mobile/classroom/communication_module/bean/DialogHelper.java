/*
 * Builds and shows dialogs. Two static builders, showComfirm and showComfirmTwo, inflate a confirm
 * layout and hide the title, message or either button whenever its text is empty. They then show
 * the dialog and make each button dismiss it before forwarding the click to one shared listener.
 * commentTwoDialog shows a full-width input dialog at the bottom of the screen. It requests the
 * soft keyboard once shown and hands the typed text to a callback on send. The instance methods
 * act on mProgress and mProgressHorizontalBar only when those are non-null. Dismissal happens only
 * while the owning Activity is not finishing.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.utils.KeyBoardUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;

public class DialogHelper {
    Context mContext;
    Dialog mProgress;
    View mView;
    ProgressBar mProgressHorizontalBar;

    public DialogHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Does nothing when mProgressHorizontalBar is null, so calls made before a bar exists are
     * dropped rather than stored.
     */
    public void setProgress(int progress) {
        if (mProgressHorizontalBar != null) {
            mProgressHorizontalBar.setProgress(progress);
        }
    }

    public void dismiss() {
        // mContext must be an Activity; any other Context makes this cast throw
        // ClassCastException. A finishing Activity is skipped, so its dialog is left to be torn
        // down with it.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (mProgress != null && mProgress.isShowing()) {
                mProgress.dismiss();
            }
        }
    }

    public boolean isShowing() {
        // Reports false when no dialog object exists, the same as a dialog that was dismissed.
        return mProgress != null ? mProgress.isShowing() : false;
    }

    public void dismissProgressDialog() {
        // Applies the same guards as dismiss: an Activity that is not finishing, plus a dialog
        // that exists and is showing.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            if (mProgress != null && mProgress.isShowing()) {
                mProgress.dismiss();
            }
        }

    }

    public static Dialog showComfirm(Context ctx, String title, String msg,
                                     String leftButton, String rightButton,
                                     final View.OnClickListener onClickListener) {
        // Defaults canceledOnTouchOutside to true, so the dialog can be closed by tapping outside
        // or by the back key.
        return showComfirm(ctx, title, msg, leftButton, rightButton, true, onClickListener);
    }

    /**
     * Only the getter and setter below use this field; the static builders take their listener as
     * a parameter instead.
     */
    View.OnClickListener mOnClickListener;

    public static Dialog showComfirm(Context ctx, String title, String msg,
                                     String leftButton, String rightButton, boolean canceledOnTouchOutside,
                                     final View.OnClickListener onClickListener) {

        // A null context returns null without showing anything, so callers that use the returned
        // Dialog must check for null.
        if (ctx == null) {
            return null;
        }
        View view = LayoutInflater.from(ctx).inflate(
                R.layout.dialog_comfirm, null);

        // The title is looked up through the support library's R class rather than the app's, so
        // the layout must contain a view with that id. Otherwise tv_title is null and the next
        // call on it throws.
        TextView tv_title = (TextView) view
                .findViewById(android.support.v4.R.id.title);
        TextView tv_message = (TextView) view
                .findViewById(R.id.alert_message);
        Button button1 = (Button) view.findViewById(R.id.btn_1);
        Button button2 = (Button) view.findViewById(R.id.btn_2);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(msg)) {
            tv_message.setText(msg);
        } else {
            tv_message.setVisibility(View.GONE);

        }
        // An empty label hides that button, so passing one empty label gives a single-button
        // dialog. If both labels are empty, only tapping outside or the back key can close the
        // dialog, and only when canceling is allowed.
        if (!TextUtils.isEmpty(leftButton)) {
            button1.setText(leftButton);
        } else {
            button1.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(rightButton)) {
            button2.setText(rightButton);
        } else {
            button2.setVisibility(View.GONE);

        }
        // 将自定义的布局文件设置给dialog
        final Dialog dialog = new Dialog(ctx,
                R.style.transparentFrameWindowStyle);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        dialog.setContentView(view, lps);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        wl.y = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);

        // The one flag drives both settings, so false also blocks the back key, not just outside
        // taps.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(canceledOnTouchOutside);

        dialog.show();

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing before calling onClickListener means the listener runs with this
                // dialog already closed and may open another. The listener receives the clicked
                // button, so it can tell btn_1 from btn_2 by v.getId().
                dialog.dismiss();

                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

        return dialog;

    }

    public interface OnReplayResultListener {
        /**
         * Called with the text as typed, including an empty string.
         */
        void onEdittextResult(String pinglunnr);
    }

    /**
     * 底部弹出的评论输入框
     */
    public static void commentTwoDialog(final Context ctx, final OnReplayResultListener onReplayResultListener) {
        View view = LayoutInflater.from(ctx).inflate(
                R.layout.dialog_comment_two, null);
        final Button btn_send = (Button) view.findViewById(R.id.btn_send);
        final EditText et_comment = (EditText) view.findViewById(R.id.et_comment);
        // setFilters replaces every filter already on the field, so a length limit declared in the
        // layout no longer applies; FILTER_EMOJI is the only filter left.
        et_comment.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
        // 将自定义的布局文件设置给dialog
        final Dialog dialog = new Dialog(ctx,
                R.style.transparentFrameWindowStyle2);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, lps);
        Window window = dialog.getWindow();
        // The keyboard starts hidden, and resize mode lets the window shrink above the keyboard
        // once it appears. The OnShowListener below then asks for the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        // ctx must be an Activity for this cast. Setting y to the full display height pushes the
        // dialog to the bottom edge, and with MATCH_PARENT width it spans the screen.
        wl.y = ((Activity) ctx).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);


        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(et_comment, ctx);
                // The callback fires on every press before the emptiness check, so an empty string
                // reaches it too. onReplayResultListener has no null check and must not be null.
                onReplayResultListener.onEdittextResult(et_comment.getText().toString());
                // 输入为空时对话框保持打开
                if (!TextUtils.isEmpty(et_comment.getText().toString())) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Asked for in onShow because the EditText must be in a showing window before the
                // input method will attach to it.
                imm.showSoftInput(et_comment, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();

    }

    /**
     * Same flow as the seven-argument showComfirm, but with a different layout and TextView
     * buttons. This overload has no default, so the caller always decides whether outside taps and
     * the back key cancel.
     */
    public static Dialog showComfirmTwo(Context ctx, String title, String msg,
                                        String leftButton, String rightButton, boolean canceledOnTouchOutside,
                                        final View.OnClickListener onClickListener) {

        if (ctx == null) {
            return null;
        }
        View view = LayoutInflater.from(ctx).inflate(
                R.layout.dialog_tiaoke_comfirm, null);

        TextView tv_title = (TextView) view
                .findViewById(android.support.v4.R.id.title);
        TextView tv_message = (TextView) view
                .findViewById(R.id.alert_message);
        final TextView button1 = (TextView) view.findViewById(R.id.btn_1);
        final TextView button2 = (TextView) view.findViewById(R.id.btn_2);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(msg)) {
            tv_message.setText(msg);
        } else {
            tv_message.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(leftButton)) {
            button1.setText(leftButton);
        } else {
            button1.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(rightButton)) {
            button2.setText(rightButton);
        } else {
            button2.setVisibility(View.GONE);

        }
        // 将自定义的布局文件设置给dialog
        final Dialog dialog = new Dialog(ctx,
                R.style.transparentFrameWindowStyle);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        dialog.setContentView(view, lps);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        wl.y = 0;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Like the other builder, false here blocks both outside taps and the back key.
        dialog.setCancelable(canceledOnTouchOutside);

        dialog.show();

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // As in showComfirm, the dialog closes first, then onClickListener receives the
                // clicked TextView so btn_1 and btn_2 can be told apart by id.
                dialog.dismiss();

                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }

        });
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }

        });

        return dialog;

    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Only stores the listener for getOnClickListener; no dialog built in this class picks it up.
     */
    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
