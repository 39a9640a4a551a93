package com.altenor.driver.adapter;

import android.widget.TextView;

/**
 * Views are found once at inflation and kept in the row tag for reuse.
 */
class TransportMessageHolder {
    final TransportMessageAdapter owner;

    TransportMessageHolder(TransportMessageAdapter transportMessageAdapter) {
        owner = transportMessageAdapter;
    }

    TextView stateView;
    TextView plateView;
    TextView driverView;
    TextView phoneButton;
}
