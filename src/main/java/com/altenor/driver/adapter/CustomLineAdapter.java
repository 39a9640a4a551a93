/*
 * Shows the user's custom routes as rows with a fixed label, the start and end city names and a
 * delete button. A delete goes through a per-row click listener, which reports the entry to an
 * optional callback, removes it from the list passed in and redraws.
 */
package com.altenor.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.response.GetCustomLineResponse.ValueBean;

import java.util.List;

public class CustomLineAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the same list object the caller passed in, so removals made here are seen by the
     * caller.
     */
    public List<ValueBean> lines;
    /**
     * This callback is optional; when it is null, a delete only removes the row locally.
     */
    SerializableCallback deleteListener;

    public CustomLineAdapter(Context con, List<ValueBean> lists) {
        inflater = LayoutInflater.from(con);
        context = con;
        lines = lists;
    }

    public void setDeleteListener(SerializableCallback listener) {
        deleteListener = listener;
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Object getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CustomLineHolder holder = null;
        if (convertView == null) {
            holder = new CustomLineHolder(this);
            convertView = inflater.inflate(R.layout.item_custom_line, null);
            holder.lineNumView = (TextView) convertView.findViewById(R.id.line_num);
            holder.fromView = (TextView) convertView.findViewById(R.id.from_address);
            holder.toView = (TextView) convertView.findViewById(R.id.to_address);
            holder.deleteView = (TextView) convertView.findViewById(R.id.delete_line);
            convertView.setTag(holder);
        } else {
            holder = (CustomLineHolder) convertView.getTag();
        }
        final ValueBean bean = lines.get(position);
        // Every row shows the same label string rather than a per-route number.
        holder.lineNumView.setText(context.getString(R.string.custom_line));
        holder.fromView.setText(bean.begcityname);
        holder.toView.setText(bean.endcityname);
        // A new listener is set on each bind and captures this bind's entry and position, so a
        // recycled delete button acts on the row it now shows.
        holder.deleteView.setOnClickListener(new CustomLineDeleteListener(this, bean, position));
        return convertView;
    }

}
