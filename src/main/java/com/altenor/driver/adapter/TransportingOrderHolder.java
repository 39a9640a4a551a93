/*
 * Caches the seven text views of one transporting order row so that recycled rows skip the view
 * lookups.
 */
package com.altenor.driver.adapter;

import android.widget.TextView;

class TransportingOrderHolder {
    final TransportingOrderAdapter owner;

    TransportingOrderHolder(TransportingOrderAdapter transportingOrderAdapter) {
        owner = transportingOrderAdapter;
    }

    TextView nameView;
    TextView weightView;

    TextView fromView;
    TextView toView;
    TextView fromTimeView;
    TextView toTimeView;
    TextView priceView;
}
