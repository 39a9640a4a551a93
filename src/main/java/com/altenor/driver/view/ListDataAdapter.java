/*
 * Abstract adapter base that holds an item list and a LayoutInflater for subclasses, which supply
 * getView; item ids are the positions.
 */
package com.altenor.driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础ListAdapter, 封装列表数据，简化Adapter代码
 */
public abstract class ListDataAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;

    private List<T> items = new ArrayList<T>();

    public ListDataAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list; changes made through it need notifyDataSetChanged before the view
     * shows them.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself, not a copy, and refreshes; null is allowed and counts as
     * empty.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
