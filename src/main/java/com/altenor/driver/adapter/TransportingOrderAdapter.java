/*
 * Shows orders in transport, taking items from the list data base class and filling each row from
 * the item's demand: goods name, grabbed tonnage, pickup and drop cities, date ranges and budget
 * price. Formatted text comes from string resources with arguments.
 */
package com.altenor.driver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.view.ListDataAdapter;

public class TransportingOrderAdapter extends ListDataAdapter<DealIngTaskResponse.ValueBean> {

    private Activity activity;

    public TransportingOrderAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransportingOrderHolder holder = null;
        if (convertView == null) {
            holder = new TransportingOrderHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_transporting_order, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.weightView = (TextView) convertView.findViewById(R.id.item_weight);
            holder.fromView = (TextView) convertView.findViewById(R.id.item_from);
            holder.toView = (TextView) convertView.findViewById(R.id.item_to);
            holder.fromTimeView = (TextView) convertView.findViewById(R.id.from_time);
            holder.toTimeView = (TextView) convertView.findViewById(R.id.to_time);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (TransportingOrderHolder) convertView.getTag();
        }
        
        DealIngTaskResponse.ValueBean item = getItem(position);
        // A missing category name gives an empty row title instead of the formatted name.
        holder.nameView.setText(item.demandvo.categoryname != null ? activity.getString(R.string.rob_order_name, item.demandvo.categoryname) : "");
        // The tonnage is turned into text with String.valueOf, so the string resource receives it
        // as text.
        holder.weightView.setText(activity.getString(R.string.load_order_surpluston, String.valueOf(item.grabton)));
        // Null city names become empty strings, but demandvo itself must be non-null for every
        // item.
        holder.fromView.setText(item.demandvo.takecityname != null ? item.demandvo.takecityname : "");
        holder.toView.setText(item.demandvo.dumpcityname != null ? item.demandvo.dumpcityname : "");
        // The time views show a range only when both of its ends are present, and are emptied
        // otherwise.
        if (item.demandvo.begtaketime != null && item.demandvo.endtaketime != null) {
            // Each end is cut at its first space and only the leading part is kept, so a value
            // made of a day, a space and a clock time shows only the day.
            holder.fromTimeView.setText(activity.getString(R.string.rob_order_from_time, item.demandvo.begtaketime.split(" ")[0], item.demandvo.endtaketime.split(" ")[0]));
        } else {
            holder.fromTimeView.setText("");
        }
        if (item.demandvo.begdumptime != null && item.demandvo.enddumptime != null) {
            holder.toTimeView.setText(activity.getString(R.string.rob_order_to_time, item.demandvo.begdumptime.split(" ")[0], item.demandvo.enddumptime.split(" ")[0]));
        } else {
            holder.toTimeView.setText("");
        }
        // The budget is always shown, even when the route and time fields are empty.
        holder.priceView.setText(activity.getString(R.string.goods_ton_, String.valueOf(item.demandvo.budget)));

        return convertView;
    }
}
