/*
 * A BaseAdapter that forwards counts, items, ids, view types, views and enabled state to an inner
 * ListAdapter. It also re-sends that adapter's change and invalidation events to observers of this
 * wrapper through an AdapterDataObserver.
 */
package com.altenor.driver.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * 包装一个ListAdapter，并转发其数据变化
 */
public class ListAdapterWrapper extends BaseAdapter {

    private ListAdapter adapter = null;

    public ListAdapterWrapper(ListAdapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here; the inner adapter keeps the observer, which holds this
        // wrapper, for as long as it stays registered.
        adapter.registerDataSetObserver(new AdapterDataObserver(this));
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }
}
