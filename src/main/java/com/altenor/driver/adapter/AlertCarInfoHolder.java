/*
 * Caches the single text view of a car info row so recycled rows skip the lookup; the owning
 * adapter sets its text directly.
 */
package com.altenor.driver.adapter;

import android.view.View;
import android.widget.TextView;

import com.altenor.driver.R;

class AlertCarInfoHolder {
    TextView textView;

    public AlertCarInfoHolder(AlertCarInfoAdapter alertCarInfoAdapter, View convertView) {
        owner = alertCarInfoAdapter;
        textView = (TextView) convertView.findViewById(R.id.textView);
    }

    final AlertCarInfoAdapter owner;
}
