/*
 * Holds one application's metadata: label, icon, package name, installed path, version name and
 * code, and two non-system flags. The constructor routes every value through its setter, and only
 * the version code and version name can be read back. AppInfoUtils fills it from PackageManager
 * data.
 */
package com.altenor.driver.util;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String appName;
    private Drawable icon;
    private String packageName;
    private String sourceDir;
    private String versionName;
    private int versionCode;
    /**
     * True when the app lacks the system flag; AppInfoUtils sets this and nonSystemFlag from the
     * same test.
     */
    private boolean nonSystemApp;
    private boolean nonSystemFlag;

    public AppInfo(String appName, Drawable icon, String packageName, String sourceDir, String versionName, int versionCode, boolean nonSystemApp, boolean nonSystemFlag) {
        this.setAppName(appName);
        this.setIcon(icon);
        this.setPackageName(packageName);
        this.setSourceDir(sourceDir);
        this.setVersionName(versionName);
        this.setVersionCode(versionCode);
        this.setNonSystemApp(nonSystemApp);
        this.setNonSystemFlag(nonSystemFlag);
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setNonSystemApp(boolean nonSystemApp) {
        this.nonSystemApp = nonSystemApp;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNonSystemFlag(boolean nonSystemFlag) {
        this.nonSystemFlag = nonSystemFlag;
    }


    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }


    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
