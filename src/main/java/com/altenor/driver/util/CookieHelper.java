/*
 * Adds the stored user token to the connection as the uk cookie. A null or empty token adds no
 * Cookie header.
 */
package com.altenor.driver.util;

import android.text.TextUtils;

import java.net.HttpURLConnection;

/**
 * Sends the session token as a cookie.
 */
public class CookieHelper {

    public static void addCookie(HttpURLConnection connection) {
        String token = PrefsUtils.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            connection.setRequestProperty("Cookie", "uk=" + token);
        }
    }
}
