/*
 * Fills each row of a car picker list with the plate, load and model of one car entry, and marks
 * at most one row as selected by its icon. The selection lives in selectedPosition, which getView
 * reads for every row it builds.
 */
package com.altenor.driver.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.view.ListDataAdapter;

class CarSelectAdapter extends ListDataAdapter {
    final FilterCarOwnerActivity.FilterCarOwnerFragment fragment;
    /**
     * Index of the marked row. It starts at -1, which matches no row because positions start at 0.
     * A new value only shows once getView runs again for the affected rows.
     */
    int selectedPosition=-1;
    public CarSelectAdapter(FilterCarOwnerActivity.FilterCarOwnerFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        AccountItemHolder holder;

        if (convertView == null) {
            holder = new AccountItemHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_car, null);
            holder.carIdView = (TextView) convertView.findViewById(R.id.tv_car_id);
            // The holder class is shared with the account list, so outView holds the load and
            // inView holds the model here.
            holder.outView = (TextView) convertView.findViewById(R.id.tv_car_weight);
            holder.inView = (TextView) convertView.findViewById(R.id.tv_car_type);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (AccountItemHolder) convertView.getTag();
        }


        CarListResponse.ValueBean orderUrgent = (CarListResponse.ValueBean) getItem(position);
        holder.carIdView.setText(orderUrgent.getPlatesv());
        holder.outView.setText(orderUrgent.getCarloadv());
        holder.inView.setText(orderUrgent.getModels());
        // Both branches set an icon so a recycled view that showed the blue icon is reset. For
        // example, with selectedPosition 2, row 2 gets icon_blue and every other row gets
        // check_item_icon.
        if (selectedPosition == position) {
            holder.iconView.setImageResource(R.drawable.icon_blue);
        } else {
            holder.iconView.setImageResource(R.drawable.check_item_icon);
        }
        return convertView;
    }
}
