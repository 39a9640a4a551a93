package com.altenor.driver.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * Footer click handler for the tap-to-load row: a tap switches the adapter to LOADING, which
 * refreshes the list, and then calls the load-more callback under the adapter's lock with the
 * captured parent.
 */
class LoadMoreClickListener implements View.OnClickListener {

    final LoadMoreAdapter adapter;
    final ViewGroup parent;

    LoadMoreClickListener(LoadMoreAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // This runs before the callback, so a state set synchronously inside the callback stays.
        adapter.setLoadState(LoadState.LOADING);
        if (adapter.loadMoreListener != null) {
            synchronized (adapter.lock) {
                adapter.loadMoreListener.onAdapterSelected((AdapterView<?>) parent);
            }
        }
    }
}
