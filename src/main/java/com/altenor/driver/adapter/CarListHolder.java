/*
 * Caches the views of one car row. The checkbox is public, while the other views are visible only
 * within this package.
 */
package com.altenor.driver.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class CarListHolder {
    final CarListAdapter owner;

    public CarListHolder(CarListAdapter carListAdapter) {
        owner = carListAdapter;
    }

    ImageView imageView;
    TextView stateView;
    TextView typeView;
    TextView plateView;
    TextView loadView;
    public CheckBox checkBox;
}
