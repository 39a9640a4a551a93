package com.altenor.driver.adapter;

import android.text.Editable;

import com.altenor.driver.callback.SimpleTextWatcher;

/**
 * Tonnage watcher of one order-edit row: stores the typed weight in the row the holder shows and
 * lets the listener recompute the totals.
 */
class LoadingWeightWatcher extends SimpleTextWatcher {
    final EditOrderAdapter owner;
    final EditOrderHolder row;

    LoadingWeightWatcher(EditOrderAdapter editOrderAdapter, EditOrderHolder row) {
        owner = editOrderAdapter;
        this.row = row;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.items.get(row.position).grabton = s.toString();
        owner.listener.onTagSelected(owner.items, null, "", row.position);
    }
}
