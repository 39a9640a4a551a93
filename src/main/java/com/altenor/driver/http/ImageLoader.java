/*
 * A resource id is set at once on the calling thread. A URL is first recorded as the view's tag,
 * then downloaded and decoded on a small background pool. The bitmap is handed back to the main
 * thread, which applies it only if the tag still holds that URL.
 */
package com.altenor.driver.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images in ImageViews: app resources at once, URLs fetched off the UI thread. The view is
 * tagged with its URL, so a late reply for a reused view is dropped.
 */
public class ImageLoader {
    /**
     * Two threads cap concurrent downloads at two; further loads wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(Context context, Integer resId, ImageView view) {
        view.setImageResource(resId);
    }

    public static void load(Context context, String url, ImageView view) {
        load(context, url, 0, view);
    }

    public static void load(Context context, final String url, int placeholderRes, final ImageView view) {
        // A placeholder of 0 leaves whatever image the view already shows.
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        // The tag is set before the empty check, so an empty URL still outdates a pending
        // download. For example, a view tagged "a" and then reused with "" drops the late reply
        // for "a".
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // decodeStream gives null for undecodable data, and then the view is
                            // left unchanged.
                            if (bitmap != null && url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Failures are only logged, so the view keeps its placeholder or previous
                    // image.
                    e.printStackTrace();
                }
            }
        });
    }
}
