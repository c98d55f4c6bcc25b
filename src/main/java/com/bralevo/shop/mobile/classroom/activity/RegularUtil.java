/*
 * Static regex helpers over HTML and number strings. Each method returns an empty string for null
 * input. The patterns are compiled once and shared.
 */
package com.bralevo.shop.mobile.classroom.activity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 资源、试卷内容（HTML 文本）的正则处理
 */
public class RegularUtil {
    /**
     * Group 1 captures an img tag from its start up to a width or height attribute; the
     * attribute's value may be double-quoted, single-quoted or bare.
     */
    private static final Pattern IMG_SIZE = Pattern.compile("(<img\\b[^>]*?)\\s+(?:width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)",
            Pattern.CASE_INSENSITIVE);
    private static final Pattern FONT_SIZE = Pattern.compile("font-size\\s*:\\s*(\\d+(?:\\.\\d+)?)px", Pattern.CASE_INSENSITIVE);
    private static final Pattern TRAILING_ZERO = Pattern.compile("^(-?\\d+)(?:\\.0*|(\\.\\d*?)0+)$");

    /**
     * 学习单目录的备注放进一个最大宽度为 maxWidth(px) 的 div；图片去掉写死的宽高，随容器显示
     */
    public static String generateBeiZhuDiv(String beiZhu, int maxWidth) {
        if (beiZhu == null) {
            return "";
        }
        String body = beiZhu;
        Matcher m = IMG_SIZE.matcher(body);
        // Each replaceAll removes at most one attribute per tag, so the loop rescans until none
        // are left. For example, <img width="10" height="20" src="a"> loses width on the first
        // pass and height on the second.
        while (m.find()) {
            body = m.replaceAll("$1");
            m = IMG_SIZE.matcher(body);
        }
        return "<div style=\"max-width:" + maxWidth + "px;\">" + body + "</div>";
    }

    /**
     * 内容中小于 fontSize(px) 的字号改为 fontSize，避免在手机上字太小
     */
    public static String filterTextWhenFontsizeSmall2(String html, int fontSize) {
        if (html == null) {
            return "";
        }
        Matcher m = FONT_SIZE.matcher(html);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            float size = Float.parseFloat(m.group(1));
            // Sizes are compared as numbers, so "12.5px" with fontSize 14 becomes
            // "font-size:14px"; sizes at or above the limit stay as written, and units other than
            // px are not matched.
            String replacement = size < fontSize ? "font-size:" + fontSize + "px" : m.group();
            // quoteReplacement keeps any $ or backslash in the replacement literal.
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * 去掉小数末尾多余的 0，如 "3.0" 得 "3"，"2.50" 得 "2.5"；不是数字时原样返回
     */
    public static String removeAfterZero(String number) {
        if (number == null) {
            return "";
        }
        Matcher m = TRAILING_ZERO.matcher(number.trim());
        if (!m.matches()) {
            return number;
        }
        // Group 2 keeps the nonzero part of the fraction, so "2.50" gives "2" plus ".5". "3.0" and
        // "3." match the first branch and give "3". Strings without a decimal point do not match
        // and come back untrimmed.
        return m.group(2) == null ? m.group(1) : m.group(1) + m.group(2);
    }
}
