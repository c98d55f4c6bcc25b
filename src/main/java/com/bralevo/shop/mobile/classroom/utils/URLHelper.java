/*
 * Percent-encodes characters between U+0391 and U+FFE5 one at a time as UTF-8 and leaves other
 * characters as they are. Spaces are then replaced with "%20", so "a中 b" becomes "a%E4%B8%AD%20b".
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class URLHelper {
    private static final String TAG = URLHelper.class.getSimpleName();

    public static String encodedURL(String http) {
        if (TextUtils.isEmpty(http)) {
            // Null or empty input returns null, not "".
            return null;
        }
        StringBuffer encodeUrl = new StringBuffer();
        // 只对中文等全角字符逐个编码，其余字符保持不变
        String chinese = "[\u0391-\uFFE5]";
        for (int i = 0; i < http.length(); i++) {
            String temp = http.substring(i, i + 1);
            if (temp.matches(chinese)) {
                try {
                    encodeUrl.append(URLEncoder.encode(temp, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                encodeUrl.append(temp);
            }
        }
        // Spaces lie outside the range above, so they reach this step unencoded and become "%20"
        // rather than the "+" URLEncoder would produce.
        return encodeUrl.toString().replaceAll(" ","%20");
    }
}
