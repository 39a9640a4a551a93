/*
 * Commits SharedPreferences edits, preferring the asynchronous apply() found by reflection and
 * falling back to the synchronous commit() when apply is absent or its call fails.
 */
package com.altenor.driver.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("ALL")
class EditorCompat {
    /**
     * Looked up once at class load; null when Editor has no apply method.
     */
    private static final Method applyMethod = findApplyMethod();

    private static Method findApplyMethod() {
        try {
            Class cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");//反射同一个对象的特定名称的方法
        } catch (NoSuchMethodException e) {
            // fall through
        }
        return null;
    }


    public static void applyOrCommit(SharedPreferences.Editor editor) {
        if (applyMethod != null) {
            try {
                // Returning here keeps commit from also running after a successful apply.
                applyMethod.invoke(editor);// 调用了apply方法，后台异步的提交
                return;
            } catch (IllegalArgumentException e) {
                // fall through
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
        //apply 不可用时使用 commit 同步提交
        editor.commit();
    }
}
