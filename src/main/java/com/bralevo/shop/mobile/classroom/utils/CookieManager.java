/*
 * In-memory cookie jar keyed by exact host name, so its contents are lost when the process ends.
 * saveFromResponse replaces stored cookies that have the same name and path, and loadForRequest
 * returns the stored cookies matching the request, dropping expired ones as it goes. Both methods
 * are synchronized because they share one map.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Retrofit 客户端的 Cookie 保存：服务器下发的 Cookie 按域名记在内存里，之后发往该域名的请求带上
 * 仍然有效、路径相符的那些；同名 Cookie 以新的为准。
 */
public class CookieManager implements CookieJar {

    private final Map<String, List<Cookie>> store = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = store.get(url.host());
        if (kept == null) {
            kept = new ArrayList<>();
            store.put(url.host(), kept);
        }
        for (Cookie cookie : cookies) {
            for (Iterator<Cookie> it = kept.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                // Name and path together identify a cookie: saving "sid" for path "/" replaces the
                // earlier "sid" for "/", while "sid" for "/a" is kept beside it.
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // A cookie that arrives already expired still replaces the old one and is then dropped
            // at the next load.
            kept.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        List<Cookie> kept = store.get(url.host());
        if (kept == null) {
            return out;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = kept.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies leave the store here, not when they are saved.
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                out.add(cookie);
            }
        }
        return out;
    }
}
