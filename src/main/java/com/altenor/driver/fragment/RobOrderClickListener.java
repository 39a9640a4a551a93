/*
 * When a row's rob button is tapped, this listener takes the order at the position stored at bind
 * time and reads it from the adapter. It passes that order to the adapter's listener, or does
 * nothing if no listener is set.
 */
package com.altenor.driver.fragment;

import android.view.View;

class RobOrderClickListener implements View.OnClickListener {
    final int position;
    final RobNewOrderAdapter adapter;

    RobOrderClickListener(RobNewOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onSerializableResult(adapter.getItem(position));
        }
    }
}
