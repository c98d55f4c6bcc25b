/*
 * Keeps two app-wide loading dialogs in static fields, one that Back can close and one that it
 * cannot. It also builds layout-based dialogs: full-width bottom sheets, and centred prompts that
 * report the user's choice to a StringCallback as a string code after closing themselves. Each
 * show call first dismisses whatever dialog is in the same slot, so at most one of each loading
 * kind is tracked. The dismiss calls skip a dialog that is already hidden or whose owner Activity
 * is destroyed.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.widget.StringCallback;
import com.bralevo.shop.mobile.yd.R;

/**
 * 对话框工具类：全局唯一的加载进度框（可取消/不可取消各一个），以及按布局创建的自定义对话框
 */
public class DialogUtil {

    /**
     * Each slot holds the dialog currently shown. It is null when nothing is showing or when the
     * last create was skipped because the page was gone.
     */
    private static Dialog progressDialog;
    private static Dialog unCancelableDialog;

    /**
     * 显示加载框，返回键可关闭；已有加载框时先关闭旧的
     */
    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "加载中...");
    }

    public static void showProgressDialog(Context context, String msg) {
        // Dismissing first keeps a second call from leaving the earlier dialog on screen with no
        // reference left to close it.
        dismissDialog();
        // May store null if the context is null or its Activity is finishing; dismissDialog then
        // does nothing.
        progressDialog = createProgressDialog(context, msg, true);
    }

    public static void dismissDialog() {
        dismiss(progressDialog);
        // The slot is cleared even when dismiss skipped the dialog, so it never keeps pointing at
        // a dialog from a destroyed page.
        progressDialog = null;
    }

    /**
     * 显示不可取消的加载框，只能由dismissDialog_UnCancelable关闭
     */
    public static void showProgressDialog_UnCancelable(Context context, String msg) {
        dismissDialog_UnCancelable();
        unCancelableDialog = createProgressDialog(context, msg, false);
    }

    public static void dismissDialog_UnCancelable() {
        dismiss(unCancelableDialog);
        unCancelableDialog = null;
    }

    /**
     * 页面已关闭（或Fragment已脱离，context为null）时不显示
     */
    private static Dialog createProgressDialog(Context context, String msg, boolean cancelable) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        Dialog dialog = new Dialog(context);
        if (context instanceof Activity) {
            // Recording the owner lets dismiss check later whether that Activity has been
            // destroyed.
            dialog.setOwnerActivity((Activity) context);
        }
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_util_progress);
        ((TextView) dialog.findViewById(R.id.dialog_util_progress_text)).setText(msg);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        // Touches outside never close it, even in the variant that Back can close.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 没有对话框、已关闭或所属页面已销毁时什么也不做
     */
    private static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        // Dismissing a dialog whose Activity window is already gone can throw, so such dialogs are
        // left alone.
        if (owner != null && owner.isDestroyed()) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * 创建贴在屏幕底部、宽度铺满的对话框（如选择器），内容为layoutId；不显示，由调用方show/dismiss
     *
     * @param callback 本方法不使用（调用方均传null）
     */
    public static Dialog createNewDialogForContentView(Activity activity, Context context, int layoutId,
                                                       StringCallback callback) {
        // The dialog is created but not shown. BOTTOM gravity with MATCH_PARENT width makes a
        // full-width sheet along the bottom edge, and outside taps close it.
        Dialog dialog = createDialog(activity, context, layoutId);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 发布时询问是否设为头条（布局toutiao）：选"是"回调"1"，选"否"回调"0"；返回键只关闭不回调
     */
    public static void createNewDialogForContentView2(Activity activity, Context context, int layoutId,
                                                      final StringCallback callback) {
        final Dialog dialog = createCenterDialog(activity, context, layoutId);
        dialog.findViewById(R.id.toutiao_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closed when the
                // callback runs.
                dialog.dismiss();
                callback.get("1");
            }
        });
        dialog.findViewById(R.id.toutiao_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.get("0");
            }
        });
        dialog.show();
    }

    /**
     * 删除确认框（布局delete），显示title：确定回调"0"，取消回调"1"
     */
    public static void createNewDialogForContentView3(Activity activity, Context context, String title,
                                                      int layoutId, final StringCallback callback) {
        final Dialog dialog = createCenterDialog(activity, context, layoutId);
        ((TextView) dialog.findViewById(R.id.delete_title)).setText(title);
        dialog.findViewById(R.id.delete_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Here confirm sends "0" and cancel sends "1", the reverse of the headline prompt,
                // where yes sends "1".
                callback.get("0");
            }
        });
        dialog.findViewById(R.id.delete_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.get("1");
            }
        });
        dialog.show();
    }

    private static Dialog createCenterDialog(Activity activity, Context context, int layoutId) {
        Dialog dialog = createDialog(activity, context, layoutId);
        // Example: on a screen 1080 px wide the dialog is 864 px wide, and its height follows the
        // content.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static Dialog createDialog(Activity activity, Context context, int layoutId) {
        // The Activity owns the window; context is used only to get a LayoutInflater.
        Dialog dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root's layout_width and layout_height, so the
        // size comes from the window layout that the callers set afterwards.
        dialog.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
