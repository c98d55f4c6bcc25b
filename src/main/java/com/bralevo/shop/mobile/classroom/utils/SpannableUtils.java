/*
 * Wraps a string and puts one colour span over a chosen range.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 文字着色
 */
public class SpannableUtils {

    /**
     * 把 text 中 [start, end) 的文字设为 color 色；范围不在文字内时原样返回
     */
    public static SpannableString setTextForeground(String text, int start, int end, int color) {
        SpannableString spannable = new SpannableString(text);
        // Example: "abcdef" with 2 and 4 colours "cd". An end of 7, or a start equal to the end,
        // adds no span.
        if (start >= 0 && end <= text.length() && start < end) {
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
