/*
 * A plain Dialog subclass whose one constructor only passes the context on.
 */
package com.bralevo.shop.mobile.classroom.utils.shareutil;

import android.app.Dialog;
import android.content.Context;

/**
 * 分享对话框；ShareSomething 只持有它的引用。
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }
}
