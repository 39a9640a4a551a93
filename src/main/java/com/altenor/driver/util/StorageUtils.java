/*
 * Reports whether external storage is currently mounted for reading and writing.
 */
package com.altenor.driver.util;

import android.os.Environment;

public class StorageUtils {
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
