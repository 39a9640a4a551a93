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

/**
 * Flat car list with a single selection held in selectedPosition. The starting value -1 matches no
 * row, so nothing shows as selected.
 */
class SelectCarAdapter extends ListDataAdapter
{

    public SelectCarAdapter(SelectCarActivity$SelectCarFragment selecttruckfragment, Context context)
    {
        super(context);
        selectedPosition = -1;
        fragment = selecttruckfragment;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CarViewHolder carviewholder;
        if (view == null)
        {
            carviewholder = new CarViewHolder(fragment);
            view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_sel_car, null);
            carviewholder.plateView = (TextView)view.findViewById(R.id.tv_car_id);
            carviewholder.weightView = (TextView)view.findViewById(R.id.tv_car_weight);
            carviewholder.typeView = (TextView)view.findViewById(R.id.tv_car_type);
            carviewholder.iconView = (ImageView)view.findViewById(R.id.iv_icon);
            view.setTag(carviewholder);
        } else
        {
            carviewholder = (CarViewHolder)view.getTag();
        }
        CarListResponse.ValueBean valuebean = (CarListResponse.ValueBean)getItem(i);
        carviewholder.plateView.setText(valuebean.getPlatesv());
        carviewholder.weightView.setText(valuebean.getCarloadv());
        carviewholder.typeView.setText(valuebean.getModels());
        // Both branches set the icon. A recycled row cannot keep the selected marker from its
        // earlier position.
        if (selectedPosition == i)
        {
            carviewholder.iconView.setImageResource(R.drawable.icon_blue);
            return view;
        } else
        {
            carviewholder.iconView.setImageResource(R.drawable.check_item_icon);
            return view;
        }
    }

    int selectedPosition;
    final SelectCarActivity$SelectCarFragment fragment;
}
