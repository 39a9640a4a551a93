/*
 * Lists plain strings as alert-style button rows. Each inflated view gets one holder, kept in its
 * tag, and binding is delegated to that holder.
 */
package com.altenor.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.altenor.driver.R;

import java.util.List;

public class AlertButtonAdapter extends BaseAdapter {

    /**
     * Count and items come only from items, which must be non-null because getCount calls size on
     * it directly.
     */
    public AlertButtonAdapter(List<String> items, List<String> extras) {
        this.items = items;
        this.extras = extras;
    }

    private List<String> items;
    private List<String> extras;

    public AlertButtonHolder createHolder(View view) {
        return new AlertButtonHolder(this, view);
    }

    @Override
    public int getCount() {
        return items.size();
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
        String item = items.get(position);
        AlertButtonHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alertbutton, null);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlertButtonHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so the holder rewrites both color and text
        // each time.
        holder.bind(parent.getContext(), item, position);
        return convertView;
    }
}
