/*
 * Holds the nine views of one new-order row, found once per inflated row, so that a recycled row
 * skips findViewById.
 */
package com.altenor.driver.fragment;

import android.widget.TextView;

class RobOrderViewHolder {
    TextView nameText, weightText, fromText, toText, fromTimeText, toTimeText, accountStyleText, priceText, robButton;
    final RobNewOrderAdapter adapter;

    RobOrderViewHolder(RobNewOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
