package com.altenor.driver.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses the alert on any touch press; returning false leaves the event unconsumed, so other
 * handlers on the view still receive it.
 */
class AlertTouchListener implements View.OnTouchListener {

    final AlertView alertView;

    AlertTouchListener(AlertView alertView) {
        this.alertView = alertView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            alertView.dismiss();
        }
        return false;
    }
}
