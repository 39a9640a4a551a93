/*
 * Shows a list of strings as single-text rows and recycles inflated views through a holder kept in
 * each view's tag.
 */
package com.altenor.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altenor.driver.R;

import java.util.List;

public class AlertCarInfoAdapter extends BaseAdapter {

    /**
     * The list has an unknown element type, but this class's getView casts each item to String, so
     * a subclass holding other types must override getView, as the record type adapter does.
     */
    public AlertCarInfoAdapter(List<?> list) {
        items = list;
    }

    private List<?> items;

    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter built without data shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String st = (String) items.get(position);
        AlertCarInfoHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_car_info, null);
            holder = new AlertCarInfoHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlertCarInfoHolder) convertView.getTag();
        }

        holder.textView.setText(st);

        return convertView;
    }

}
