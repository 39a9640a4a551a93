/*
 * Caches the views of one order row for a transport order adapter: goods name, weight, route
 * cities and times, status, price, and the from and to layouts.
 */
package com.altenor.driver.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class DealOrderHolder {
    final TransportOrderAdapter owner;

    DealOrderHolder(TransportOrderAdapter transportOrderAdapter) {
        owner = transportOrderAdapter;
    }

    TextView nameView;
    TextView weightView;

    TextView fromView;
    TextView toView;
    TextView fromTimeView;
    TextView toTimeView;
    TextView statusView;

    TextView priceView;
    LinearLayout fromLayout;
    LinearLayout toLayout;
}
