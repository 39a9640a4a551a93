/*
 * Caches the four text views of a custom route row, which the owning adapter fills in and wires
 * up.
 */
package com.altenor.driver.adapter;

import android.widget.TextView;

public class CustomLineHolder {
    final CustomLineAdapter owner;

    public CustomLineHolder(CustomLineAdapter customLineAdapter) {
        owner = customLineAdapter;
    }

    TextView lineNumView;
    TextView fromView;
    TextView toView;
    TextView deleteView;
}
