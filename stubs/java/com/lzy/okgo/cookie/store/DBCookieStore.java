/*
 * Stand-in for OkGo's DBCookieStore (com.lzy.net:okgo is not served): keeps each host's cookies in the app's
 * preferences, so they outlive the process; expired ones are dropped.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class DBCookieStore {
    private final SharedPreferences preferences;

    public DBCookieStore(Context context) {
        // Cookies go into SharedPreferences under each host, not into the SQLite cookie table that
        // OkGo's DBCookieStore uses.
        preferences = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = loadCookie(url);
        for (Cookie cookie : cookies) {
            kept.removeIf(old -> old.name().equals(cookie.name()) && old.path().equals(cookie.path()));
            kept.add(cookie);
        }
        Set<String> stored = new HashSet<>();
        for (Cookie cookie : kept) {
            stored.add(cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), stored).apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String header : preferences.getStringSet(url.host(), new HashSet<>())) {
            Cookie cookie = Cookie.parse(url, header);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
