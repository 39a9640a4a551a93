package com.altenor.driver.view;

import android.widget.Toast;

import com.altenor.driver.callback.IntCallback;

/**
 * Default finish callback for the order tab widget: any id only shows a short toast saying the
 * listener was not set.
 */
class OrderTabwidgetListener implements IntCallback  {

    final OrderTabwidget tabwidget;

    OrderTabwidgetListener(OrderTabwidget tabwidget) {
        this.tabwidget=tabwidget;
    }

    @Override
    public void onIntResult(int finishID) {
        Toast.makeText(tabwidget.getContext(),"forgot to set listener",Toast.LENGTH_SHORT).show();
    }
}
