/*
 * Edits an order's per-car entries. Each row shows a car label numbered from one, the chosen car
 * and driver, a loading date and a decimal weight input. Car and driver choice is left to the
 * listener, which receives the list, the target text view, a kind string and the row position. One
 * date picker serves all rows, and its result reaches the row last clicked through the holder and
 * position fields that onClick sets.
 */
package com.altenor.driver.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.OrderTagCallback;
import com.altenor.driver.response.EditOrderResponse.OrderItemTag;
import com.altenor.driver.util.SpanUtils;
import com.jock.pickerview.view.TimePickerView;

import java.util.Date;
import java.util.List;

/**
 * Editable rows, one per car of an order. A single click handler serves every row; a click first
 * takes the clicked row's holder and position into the shared fields.
 */
public class EditOrderAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    public List<OrderItemTag> items;
    /**
     * Holds the holder of the row last clicked; the date picker callback writes through it, so it
     * must be set before the picker is shown.
     */
    EditOrderHolder holder = null;
    /**
     * Must be set before any delete, car or driver click, because onClick calls it without a null
     * check.
     */
    public OrderTagCallback listener;
    TimePickerView timePicker = null;
    // Position of the row most recently clicked
    int position;

    public EditOrderAdapter(Context con, List<OrderItemTag> lists) {
        context = con;
        items = lists;
        inflater = LayoutInflater.from(context);

        //初始化日历
        if (timePicker == null) {
            timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        timePicker.setTime(new Date());
        timePicker.setCyclic(true);
        timePicker.setCancelable(true);

        timePicker.setOnTimeSelectListener(new EditOrderTimeListener(this));
    }

    public void setListener(OrderTagCallback list) {
        listener = list;
    }

    /**
     * Replaces the whole list and redraws; a null list shows no rows.
     */
    public void setItems(List<OrderItemTag> tags) {
        items = tags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        EditOrderHolder holder;
        OrderItemTag item = (OrderItemTag) getItem(position);
        if (convertView == null) {
            holder = new EditOrderHolder(this);
            convertView = inflater.inflate(R.layout.item_edit_order, null);
            holder.carNameView = (TextView) convertView.findViewById(R.id.order_car_name);
            holder.deleteView = (TextView) convertView.findViewById(R.id.delete_order_car);
            holder.selectCarLayout = (RelativeLayout) convertView.findViewById(R.id.select_car);
            holder.carNumView = (TextView) convertView.findViewById(R.id.car_num);
            holder.selectDriverLayout = (RelativeLayout) convertView.findViewById(R.id.select_driver);
            holder.driverNumView = (TextView) convertView.findViewById(R.id.driver_num);
            holder.loadingTimeLayout = (LinearLayout) convertView.findViewById(R.id.loading_time_layout);
            holder.loadingTimeView = (TextView) convertView.findViewById(R.id.loading_time);
            holder.loadingWeightLayout = (LinearLayout) convertView.findViewById(R.id.loading_weight);
            holder.loadingInput = (EditText) convertView.findViewById(R.id.loading_input);
            convertView.setTag(holder);
        } else {
            holder = (EditOrderHolder) convertView.getTag();
        }
        // Stored on each bind, so a click on a recycled row resolves to the position it now shows
        // rather than the one it was created for.
        holder.position = position;

        // The label counts from one; for example, position 0 shows the cars string followed by 1.
        holder.carNameView.setText(context.getString(R.string.cars) + (position + 1));
        // All clickable parts share this adapter as their listener, and onClick tells them apart
        // by view id.
        holder.deleteView.setOnClickListener(this);
        holder.selectCarLayout.setOnClickListener(this);
        holder.selectDriverLayout.setOnClickListener(this);
        holder.loadingTimeLayout.setOnClickListener(this);

        holder.carNumView.setText(item.carid);
        holder.driverNumView.setText(item.driverid);
        holder.loadingTimeView.setText(item.taketime);
        holder.loadingInput.setText(item.grabton);

        // Restricts the input to decimal numbers before the decimal limit helper is applied.
        holder.loadingInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        SpanUtils.addDecimalLimit(holder.loadingInput);
        // The watcher is added only once per holder, because a recycled row keeps its listeners
        // and adding another each bind would stack duplicates.
        if (holder.watcher == null) {
            holder.loadingInput.addTextChangedListener(holder.watcher = new LoadingWeightWatcher(this, holder));
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Walks up from the clicked view to the row whose tag is the holder, because the click may
        // come from a nested layout.
        View row = v;
        while (!(row.getTag() instanceof EditOrderHolder)) row = (View) row.getParent();
        holder = (EditOrderHolder) row.getTag();
        // Copies the row into the shared fields so that the date picker's callback knows which row
        // to update.
        position = holder.position;
        switch (v.getId()) {
            case R.id.delete_order_car:
                // Removes the entry and redraws, then calls the listener with no target view, an
                // empty kind and the removed position, by which point the list passed is already
                // shorter.
                items.remove(position);
                notifyDataSetChanged();
                listener.onTagSelected(items, null, "", position);
                break;

            case R.id.select_car:
                // Passes the row's car text view with the kind car, so the listener acts on this
                // row; the driver case works the same way.
                listener.onTagSelected(items, holder.carNumView, "car", position);
                break;

            case R.id.select_driver:
                listener.onTagSelected(items, holder.driverNumView, "driver", position);
                break;
            case R.id.loading_time_layout:
                // Only shows the picker; the chosen date is applied later by the time listener
                // through the fields set above.
                timePicker.show();
                break;

            default:
                break;
        }
    }
}
