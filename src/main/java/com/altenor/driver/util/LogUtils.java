/*
 * Holds shared request constants and writes info messages to Logcat under one tag with an arrow
 * prefix.
 */
package com.altenor.driver.util;

import android.util.Log;

import com.altenor.driver.constants.ServerConfig;

public class LogUtils {

    /**
     * 1000 when ServerConfig.baseHost == ServerConfig.host holds, otherwise 1.
     */
    public static final int timeout = ServerConfig.baseHost == ServerConfig.host ? 1000 : 1;
    public static String httpPost = "POST"; // HTTP请求类型
    public static String httpGet = "GET"; // HTTP请求类型

    public static void logInfo(String info) {
        Log.i("tag", "----------------->" + info);
    }
}
