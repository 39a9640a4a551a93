/*
 * Holds one list row's nine text views and the adapter passed to the constructor; the views start
 * null and are assigned outside this class.
 */
package com.altenor.driver.fragment;

import android.widget.TextView;

class CarAllocateViewHolder {
    final CarAllocateAdapter adapter;
    TextView titleView;
    TextView timeView;
    TextView priceView;
    TextView addressView;
    TextView driverView;
    TextView carView;
    TextView remarkView;
    TextView statusView;
    TextView actionView;

    CarAllocateViewHolder(CarAllocateAdapter adapter) {
        this.adapter = adapter;
    }
}
