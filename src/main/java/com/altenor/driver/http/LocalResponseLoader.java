package com.altenor.driver.http;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a canned reply from the assets, named after the request's ServiceMap constant.
 */
public class LocalResponseLoader {
    public static InputStream openStream(Context context, String dir, String name) throws IOException {
        return context.getAssets().open(dir + name + ".json");
    }
}
