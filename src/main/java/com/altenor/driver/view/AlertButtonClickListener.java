/*
 * Wraps an alert's option button so that a tap first reports the alert and this button's stored
 * index to the alert's item listener, if one is set, and then always dismisses the alert.
 */
package com.altenor.driver.view;

import android.view.View;

class AlertButtonClickListener implements View.OnClickListener {

    private int itemIndex;
    final AlertView alertView;

    public AlertButtonClickListener(AlertView alertView, int itemIndex) {
        this.alertView = alertView;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onClick(View v) {
        if (alertView.itemListener != null)
            alertView.itemListener.onPositionSelected(alertView, itemIndex);
        alertView.dismiss();
    }
}
