/*
 * Caches one edit order row's views, the position it was last bound to, and its weight watcher,
 * which the adapter attaches once per holder.
 */
package com.altenor.driver.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EditOrderHolder {
    final EditOrderAdapter owner;

    public EditOrderHolder(EditOrderAdapter editOrderAdapter) {
        owner = editOrderAdapter;
    }

    public TextView carNameView;
    public TextView deleteView;
    public RelativeLayout selectCarLayout;
    public TextView carNumView;
    public RelativeLayout selectDriverLayout;
    public TextView driverNumView;
    public LinearLayout loadingTimeLayout;
    public TextView loadingTimeView;
    public LinearLayout loadingWeightLayout;
    public EditText loadingInput;
    /**
     * Rewritten on every bind, and read by clicks and the date picker to find the entry.
     */
    public int position;
    LoadingWeightWatcher watcher;
}
