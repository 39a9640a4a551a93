/*
 * Wraps android.util.Log with verbose, debug, info and error methods that log only when
 * debugEnabled is true, a value copied once from AppConfig.useBaseHost when the class loads. With
 * logging off they return 0 without formatting anything; otherwise they return Log's result.
 * Messages go through String.format only when arguments are given, so a message containing % but
 * no arguments is logged verbatim. debug uses one fixed tag and returns nothing.
 */
package com.altenor.driver.util;

import android.util.Log;

import com.altenor.driver.constants.AppConfig;

import java.util.Calendar;

public final class Logger {
    private static boolean debugEnabled = AppConfig.useBaseHost;

    private static final Calendar calendar;

    static {
        calendar = Calendar.getInstance();
        calendar.set(2012, 0, 0, 0, 0, 0);
    }

    public static int verbose(String tag, String msg, Object... args) {
        if (!debugEnabled) {
            return 0;
        }

        int result;
        if (args == null || args.length == 0) {
            result = Log.v(tag, msg);
        } else {
            result = Log.v(tag, String.format(msg, args));
        }

        return result;
    }

    public static void debug(String message) {
        if (debugEnabled) {
            String tag = "driverapp";
            Log.d(tag, message);
        }
    }

    public static int info(String tag, String msg, Object... args) {
        if (!debugEnabled) {
            return 0;
        }

        int result;
        if (args == null || args.length == 0) {
            result = Log.i(tag, msg);
        } else {
            result = Log.i(tag, String.format(msg, args));
        }

        return result;
    }

    public static int error(String tag, String msg, Object... args) {
        if (!debugEnabled) {
            return 0;
        }

        int result;
        if (args == null || args.length == 0) {
            result = Log.e(tag, msg);
        } else {
            result = Log.e(tag, String.format(msg, args));
        }

        return result;
    }
}
