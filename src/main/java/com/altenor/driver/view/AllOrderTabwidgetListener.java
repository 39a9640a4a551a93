package com.altenor.driver.view;

import android.widget.Toast;

import com.altenor.driver.callback.StringCallback;

/**
 * Default result callback for the order tab widget: on any result it only shows a short toast
 * saying the listener was forgotten, using the widget's context.
 */
class AllOrderTabwidgetListener implements StringCallback {
    final AllOrderTabwidget tabwidget;

    AllOrderTabwidgetListener(AllOrderTabwidget tabwidget) {
        this.tabwidget = tabwidget;
    }

    @Override
    public void onResult(String result) {
        // The result string is ignored.
        Toast.makeText(tabwidget.getContext(), "forgot to set listener", Toast.LENGTH_SHORT).show();
    }
}
