/*
 * Reads and writes key-value data in one private SharedPreferences file, including the stored
 * token, its time and a type value saved at login. Writes pick the typed put method from the
 * value's runtime class and finish through EditorCompat; reads pick the typed get method from the
 * default value's class. The read handle is cached from BaseApplication at class load, while
 * writes reopen the file from a context each time.
 */
package com.altenor.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.altenor.driver.activity.BaseApplication;

@SuppressWarnings("ALL")
public class PrefsUtils {

    private static final String PREF = "share_data";
    private static final String USER_TOKEN = "uk";
    private static final String UK_TIME = "uk_time";
    private static final String TYPE = "TYPE";
    /**
     * Opened when the class loads; BaseApplication.getContext() must be ready by then.
     */
    private static SharedPreferences prefs = BaseApplication.getContext().getSharedPreferences(PREF, Context.MODE_PRIVATE);

    public static String getUserToken() {
        return (String) getValue(USER_TOKEN, "");
    }

    /**
     * Removes every key in the file, the token included.
     */
    public static void clearPrefs(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    public static void removePref(Context context, String pref) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        editor.remove(pref);
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * Example: putValue(k, 5) boxes to Integer and calls putInt; a Double or any other type is
     * saved as its toString() text. A null value reaches value.toString() and throws
     * NullPointerException.
     */
    public static void putValue(final String key, Object value) {
        SharedPreferences sp = BaseApplication.contextRef.get().getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (int) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (long) value);
        } else {
            editor.putString(key, value.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * All three writes are skipped when either string is null; each write is committed separately.
     */
    public static void saveLoginInfo(String uk, String ukTime, int type) {
        if (uk != null && ukTime != null) {
            putValue(USER_TOKEN, uk);
            putValue(UK_TIME, ukTime);
            putValue(TYPE, type);
        }
    }

    public static boolean getFlag(String flag) {
        return prefs.getBoolean(flag, false);
    }

    /**
     * A null default or an unlisted type returns null. If the stored value's type differs from the
     * default's, SharedPreferences throws ClassCastException, for example when a key saved with
     * putInt is read with a String default.
     */
    public static Object getValue(String key, Object defValue) {
        Object obj = null;
        if (defValue instanceof String) {
            obj = prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            obj = prefs.getInt(key, (int) defValue);
        } else if (defValue instanceof Boolean) {
            obj = prefs.getBoolean(key, (boolean) defValue);
        } else if (defValue instanceof Float) {
            obj = prefs.getFloat(key, (float) defValue);
        } else if (defValue instanceof Long) {
            obj = prefs.getLong(key, (long) defValue);
        }
        return obj;
    }
}
