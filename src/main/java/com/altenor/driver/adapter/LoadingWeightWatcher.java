package com.altenor.driver.adapter;

import android.text.Editable;

import com.altenor.driver.callback.SimpleTextWatcher;

/**
 * Shared tonnage watcher of the order-edit rows: stores the typed weight in the row last bound by
 * the adapter and lets the listener recompute the totals.
 */
class LoadingWeightWatcher extends SimpleTextWatcher {
    final EditOrderAdapter owner;

    LoadingWeightWatcher(EditOrderAdapter editOrderAdapter) {
        owner = editOrderAdapter;
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.items.get(owner.position).grabton = s.toString();
        owner.listener.onTagSelected(owner.items, null, "", owner.position);
    }
}
