/*
 * Checks whether this app holds the storage-write and camera permissions, asking the
 * PackageManager cached from BaseApplication's context.
 */
package com.altenor.driver.util;

import android.Manifest;
import android.content.pm.PackageManager;

import com.altenor.driver.activity.BaseApplication;

public class PermissionUtils {
    /**
     * Read when the class loads, so BaseApplication.getContext() must already return a context
     * before any method here runs.
     */
    private static PackageManager packageManager = BaseApplication.getContext().getPackageManager();

    public static boolean hasStoragePermission() {
        int pemission = packageManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                BaseApplication.getContext().getPackageName());
        return toBoolean(pemission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns its argument unchanged.
     */
    private static boolean toBoolean(boolean value) {
        return value;
    }

    public static boolean hasCameraPermission() {
        int pemission = packageManager.checkPermission(Manifest.permission.CAMERA,
                BaseApplication.getContext().getPackageName());
        return toBoolean(pemission == PackageManager.PERMISSION_GRANTED);
    }
}
