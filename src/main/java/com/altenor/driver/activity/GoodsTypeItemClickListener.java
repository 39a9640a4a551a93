/*
 * Stores the tapped goods type string in OrderSiftActivity.sortText, and the confirm button later
 * copies it into the field.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class GoodsTypeItemClickListener implements AdapterView.OnItemClickListener {
    final List items;
    final OrderSiftActivity activity;

    GoodsTypeItemClickListener(OrderSiftActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list must hold Strings; any other element makes this cast throw.
        activity.sortText = (String) items.get(position);
    }
}
