/*
 * Estimates the usable content height in pixels as the display height minus the title bar
 * dimension and a fixed 85-pixel offset; for example, a 1920-pixel display with a 144-pixel title
 * bar gives 1691. It reads everything from the application instance, so it needs no Activity.
 */
package com.altenor.driver.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;

public class ScreenUtils {

    public static int getContentHeight() {
        BaseApplication app = BaseApplication.getInstance();

        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        Resources resources = app.getResources();
        int titlebarHeight = resources.getDimensionPixelOffset(R.dimen.titlebar_height);
        // 额外扣除的固定偏移
        int fuck = 85;
        return metrics.heightPixels - titlebarHeight - fuck;
    }
}
