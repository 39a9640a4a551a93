package com.altenor.driver.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a cropped photo as a JPEG into the app directory for upload.
 */
public class BitmapUtil {

    public static File saveBitmap(Bitmap bitmap) {
        File file = AppFileDir.getAppFile(System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
