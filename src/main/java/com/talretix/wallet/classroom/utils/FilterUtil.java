/*
 * Strips emoji and related symbols from text, either while the user types through FILTER_EMOJI or
 * afterwards through FilterStr. Both use the same EMOJI pattern.
 */
package com.talretix.wallet.classroom.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 输入过滤：去掉表情符号
 */
public class FilterUtil {

    /**
     * 表情和常用符号（含变体选择符、零宽连接符）
     */
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]");

    /**
     * 输入框不接受表情
     */
    public static final InputFilter FILTER_EMOJI = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence part = source.subSequence(start, end);
            // Returning null keeps the typed text unchanged. Otherwise only the matched characters
            // are dropped, so typing "ok😀" enters "ok".
            if (EMOJI.matcher(part).find()) {
                return EMOJI.matcher(part).replaceAll("");
            }
            return null;
        }
    };

    /**
     * 去掉字符串中的表情，null 得到空串
     */
    public static String FilterStr(String str) {
        if (str == null) {
            return "";
        }
        return EMOJI.matcher(str).replaceAll("");
    }
}
