/*
 * Looks up this app's own package in PackageManager and copies its label, icon, path, version data
 * and system-flag state into an AppInfo. getAppInfo does the lookup and returns null when it
 * fails; buildAppInfo does the copying.
 */
package com.altenor.driver.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfoUtils {

    public static AppInfo getAppInfo(Context context) {
        AppInfo appInfo = null;
        PackageInfo packageInfo = null;
        PackageManager pm = context.getPackageManager();
        // The application context's package name is used, so the result describes this app
        // whichever Context is passed in.
        try {
            // 通过应用程序的包名获取相关应用的包信息
            packageInfo = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup leaves packageInfo null and the method returns null, so callers must
        // handle a null AppInfo.
        if (packageInfo != null) {
            appInfo = buildAppInfo(pm, packageInfo);
        }
        return appInfo;
    }

    private static AppInfo buildAppInfo(PackageManager pm, PackageInfo packageInfo) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        String appName = applicationInfo.loadLabel(pm).toString();
        Drawable icon = applicationInfo.loadIcon(pm);
        String packageName = packageInfo.packageName;
        String sourceDir = applicationInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // 判断是否为非系统应用
        boolean installedRom = (applicationInfo.flags & applicationInfo.FLAG_SYSTEM) != applicationInfo.FLAG_SYSTEM;
        // Masking flags with FLAG_SYSTEM gives either zero or FLAG_SYSTEM, so this and
        // installedRom above are true only when the system bit is clear; both AppInfo flags always
        // get the same value.
        boolean filter = (applicationInfo.flags & applicationInfo.FLAG_SYSTEM) != applicationInfo.FLAG_SYSTEM;
        return new AppInfo(appName, icon, packageName, sourceDir, versionName, versionCode, installedRom, filter);
    }
}
