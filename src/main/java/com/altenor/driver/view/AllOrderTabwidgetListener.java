package com.altenor.driver.view;

import android.widget.Toast;

import com.altenor.driver.callback.StringCallback;

/**
 * Fallback callback that only shows a reminder toast. Replace it with a real listener.
 */
class AllOrderTabwidgetListener implements StringCallback {
    final AllOrderTabwidget tabwidget;

    AllOrderTabwidgetListener(AllOrderTabwidget tabwidget2) {
        tabwidget = tabwidget2;
    }

    @Override
    public void onResult(String result) {
        // 0 is Toast.LENGTH_SHORT. The result string is ignored.
        Toast.makeText(tabwidget.getContext(), "forgot to set listener", 0).show();
    }
}
