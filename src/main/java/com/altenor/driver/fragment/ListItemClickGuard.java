/*
 * Passes item clicks to the delegate only when the LoadMoreAdapter's getAdapter() returns a
 * non-null adapter whose count is above zero; otherwise the click is dropped.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.altenor.driver.view.LoadMoreAdapter;

/**
 * Wrapper for an OnItemClickListener that ignores clicks when the adapter is empty or null.
 */
class ListItemClickGuard implements AdapterView.OnItemClickListener {

    private final AdapterView.OnItemClickListener delegate;
    private final LoadMoreAdapter adapterProvider;

    public ListItemClickGuard(AdapterView.OnItemClickListener delegate,
                              LoadMoreAdapter adapterProvider) {
        this.delegate = delegate;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looked up on each click, so the check follows adapter changes made after construction.
        ListAdapter adapter = adapterProvider.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            delegate.onItemClick(parent, view, position, id);
        }
    }
}
