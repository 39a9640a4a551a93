/*
 * Shows RobNewOrderResponse.ValueBean orders in item_list_new_order rows and hands a tapped order
 * to a SerializableCallback. getView reuses a recycled row through the RobOrderViewHolder kept in
 * its tag; otherwise it inflates a new row and fills the holder once. Every text in the row is set
 * again on each call, with null strings shown as empty text, so a recycled row keeps no value from
 * its earlier item. The rob button gets a new RobOrderClickListener for the current position; when
 * pressed, it reads the item back from this adapter and passes it to listener.
 */
package com.altenor.driver.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.response.RobNewOrderResponse;
import com.altenor.driver.view.ListDataAdapter;

class RobNewOrderAdapter extends ListDataAdapter<RobNewOrderResponse.ValueBean> {
    /**
     * Used both to inflate rows and to fill the formatted strings, so it must stay a live Activity
     * while the list is shown.
     */
    private Activity activity;
    /**
     * Package-private so RobOrderClickListener can read it; when null, taps on the rob button do
     * nothing.
     */
    SerializableCallback listener;

    public RobNewOrderAdapter(Activity context, SerializableCallback listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RobNewOrderResponse.ValueBean item = getItem(position);

        RobOrderViewHolder robOrderViewHolder;
        if (convertView == null) {
            robOrderViewHolder = new RobOrderViewHolder(this);
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_list_new_order, null);
            robOrderViewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            robOrderViewHolder.weightText = (TextView) convertView.findViewById(R.id.item_weight);
            robOrderViewHolder.fromText = (TextView) convertView.findViewById(R.id.item_from);
            robOrderViewHolder.toText = (TextView) convertView.findViewById(R.id.item_to);
            robOrderViewHolder.fromTimeText = (TextView) convertView.findViewById(R.id.from_time);
            robOrderViewHolder.toTimeText = (TextView) convertView.findViewById(R.id.to_time);
            robOrderViewHolder.accountStyleText = (TextView) convertView.findViewById(R.id.account_style);
            robOrderViewHolder.priceText = (TextView) convertView.findViewById(R.id.price);
            robOrderViewHolder.robButton = (TextView) convertView.findViewById(R.id.rob_order_btn);
            convertView.setTag(robOrderViewHolder);
        } else {
            robOrderViewHolder = (RobOrderViewHolder) convertView.getTag();
        }
        // A null category gives empty text instead of filling the rob_order_name format with
        // "null".
        robOrderViewHolder.nameText.setText(item.categoryname != null ? activity.getString(R.string.rob_order_name, item.categoryname) : "");
        // String.valueOf turns surpluston into text for the format argument, whatever its numeric
        // value.
        robOrderViewHolder.weightText.setText(activity.getString(R.string.rob_order_surpluston, String.valueOf(item.surpluston)));
        robOrderViewHolder.fromText.setText(item.takecityname != null ? item.takecityname : "");
        robOrderViewHolder.toText.setText(item.dumpcityname != null ? item.dumpcityname : "");
        // Only the text before the first space is shown, so "day time" shows as "day". If either
        // value is null the view is emptied, so a recycled row does not keep its old text.
        if (item.begtaketime != null && item.endtaketime != null) {
            String begtimes[] = item.begtaketime.split(" ");
            String endtimes[] = item.endtaketime.split(" ");
            robOrderViewHolder.fromTimeText.setText(activity.getString(R.string.rob_order_from_time, begtimes[0], endtimes[0]));
        } else {
            robOrderViewHolder.fromTimeText.setText("");
        }
        // Same rule as the take times: first space-separated part only, and emptied when either
        // value is null.
        if (item.begdumptime != null && item.enddumptime != null) {
            String begtimes[] = item.begdumptime.split(" ");
            String endtimes[] = item.enddumptime.split(" ");
            robOrderViewHolder.toTimeText.setText(activity.getString(R.string.rob_order_to_time, begtimes[0], endtimes[0]));
        } else {
            robOrderViewHolder.toTimeText.setText("");
        }
        robOrderViewHolder.accountStyleText.setText(item.settletypev != null ? item.settletypev : "");
        // The budget is likewise turned into text and placed into the goods_ton_ format.
        robOrderViewHolder.priceText.setText(activity.getString(R.string.goods_ton_, String.valueOf(item.budget)));
        // The listener is replaced on every bind, because a recycled button may still carry a
        // listener for an earlier position.
        robOrderViewHolder.robButton.setOnClickListener(new RobOrderClickListener(this, position));
        return convertView;
    }
}
