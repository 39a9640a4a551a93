/*
 * Caches the icon, plate, type and weight views of one car row, so that SelectCarAdapter.getView
 * can refill a recycled row without looking its views up again.
 */
package com.altenor.driver.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CarViewHolder
{

    CarViewHolder(SelectCarActivity.SelectCarFragment fragment)
    {
        this.fragment = fragment;
    }

    ImageView iconView;
    TextView plateView;
    final SelectCarActivity.SelectCarFragment fragment;
    TextView typeView;
    TextView weightView;
}
