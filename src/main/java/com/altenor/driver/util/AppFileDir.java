/*
 * Resolves files inside one app folder at the root of external storage; creating the folder is
 * attempted once, when the class is first loaded.
 */
package com.altenor.driver.util;

import android.os.Environment;

import java.io.File;

public class AppFileDir {
    private static File appDir = new File(Environment.getExternalStorageDirectory(), "altenor");

    static {
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
    }

    /**
     * Only builds the path; the file itself is not created here.
     */
    public static File getAppFile(String name) {
        return new File(appDir, name);
    }
}
