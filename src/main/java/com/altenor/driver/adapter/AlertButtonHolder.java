/*
 * Holds the text view of one alert button row and writes a fixed color and the item's string into
 * it on each bind.
 */
package com.altenor.driver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altenor.driver.R;

class AlertButtonHolder {
    private TextView alertView;

    public AlertButtonHolder(AlertButtonAdapter alertButtonAdapter, View convertView) {
        owner = alertButtonAdapter;
        alertView = (TextView) convertView.findViewById(R.id.tvAlert);
    }

    public void bind(Context context, String item, int position) {
        // The color is set on every bind, so a recycled view never keeps a color from another use.
        alertView.setTextColor(context.getResources().getColor(R.color.c_007aff));
        alertView.setText(item);
    }

    final AlertButtonAdapter owner;
}
