/*
 * Creates files under external storage. createTempImageFile deletes and recreates a fixed temp.jpg
 * at the storage root, printing and swallowing any IOException, and getOrCreateDir makes one
 * directory level with mkdir, so missing parents are not created.
 */
package com.altenor.driver.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static File createTempImageFile() {
        boolean useRcImageFs = false;
        File file = null;

        if (!useRcImageFs) {
            file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        }

        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File getOrCreateDir(String path) {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }
}
