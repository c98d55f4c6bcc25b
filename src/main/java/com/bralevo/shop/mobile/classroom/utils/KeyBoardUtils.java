/*
 * Hides the soft keyboard with InputMethodManager, which needs only a window token: one method
 * takes it from a given EditText, the other from the focused view of an Activity.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /**
     * 关闭输入框的软键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 关闭界面当前焦点所在处的软键盘
     */
    public static void closeKeybord(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the window's decor view supplies the token instead.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
