/*
 * Lists cars for the fragment of SelectCarActivity, with one item_sel_car row per
 * CarListResponse.ValueBean showing plate, load and model. The row whose position equals
 * selectedPosition is marked.
 */
package com.altenor.driver.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.view.ListDataAdapter;

class SelectCarAdapter extends ListDataAdapter
{

    public SelectCarAdapter(SelectCarActivity.SelectCarFragment fragment, Context context)
    {
        super(context);
        // -1 matches no row position, so no car shows as selected until selectedPosition is
        // changed.
        selectedPosition = -1;
        this.fragment = fragment;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        CarViewHolder holder;
        if (view == null)
        {
            holder = new CarViewHolder(fragment);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_car, null);
            holder.plateView = (TextView)view.findViewById(R.id.tv_car_id);
            holder.weightView = (TextView)view.findViewById(R.id.tv_car_weight);
            holder.typeView = (TextView)view.findViewById(R.id.tv_car_type);
            holder.iconView = (ImageView)view.findViewById(R.id.iv_icon);
            view.setTag(holder);
        } else
        {
            // A recycled row brings back its CarViewHolder from the tag, so its four views are not
            // looked up again.
            holder = (CarViewHolder)view.getTag();
        }
        CarListResponse.ValueBean car = (CarListResponse.ValueBean)getItem(i);
        holder.plateView.setText(car.getPlatesv());
        holder.weightView.setText(car.getCarloadv());
        holder.typeView.setText(car.getModels());
        // Every bind sets one icon or the other, so a recycled row that was marked gets reset. For
        // example, with selectedPosition 3 only row 3 gets icon_blue.
        if (selectedPosition == i)
        {
            holder.iconView.setImageResource(R.drawable.icon_blue);
            return view;
        } else
        {
            holder.iconView.setImageResource(R.drawable.check_item_icon);
            return view;
        }
    }

    /**
     * This class reads selectedPosition in getView and sets it only to -1 in the constructor.
     */
    int selectedPosition;
    final SelectCarActivity.SelectCarFragment fragment;
}
