/*
 * Shows cars as rows with a head image, work state, model, plate, load and a checkbox, and takes
 * items from the list data base class. The checkbox shows whether the car's id is in the
 * selected-id set of the car selection activity, so the adapter must be created with that
 * activity.
 */
package com.altenor.driver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.activity.FreeCarSelectActivity;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.view.ListDataAdapter;

public class CarListAdapter extends ListDataAdapter<CarListResponse.ValueBean> {

    /**
     * Used as a plain context for inflating rows and loading images, and cast to the car selection
     * activity when the checkbox is bound.
     */
    private Activity activity;

    public CarListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarListHolder holder = null;
        if (convertView == null) {
            holder = new CarListHolder(this);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_car_list, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_car_head);
            holder.stateView = (TextView) convertView.findViewById(R.id.car_state);
            holder.typeView = (TextView) convertView.findViewById(R.id.car_type);
            holder.plateView = (TextView) convertView.findViewById(R.id.car_plates);
            holder.loadView = (TextView) convertView.findViewById(R.id.car_load);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.car_ischecked);
            convertView.setTag(holder);
        } else {
            holder = (CarListHolder) convertView.getTag();
        }
        CarListResponse.ValueBean item = getItem(position);
        holder.stateView.setText(item.getWorkstatev());
        holder.typeView.setText(item.getModels());
        holder.plateView.setText(item.getPlatesv());
        holder.loadView.setText(item.getCarloadv());
        // The checked state is worked out again from the selection set on every bind, so a
        // recycled row never keeps another car's tick; if the host is any other activity type,
        // this cast fails.
        holder.checkBox.setChecked(((FreeCarSelectActivity) activity).selectedCarIds.contains(item.getId()));

        ImageLoader.load(activity, item.getHeadstock(), R.drawable.car_front, holder.imageView);
        return convertView;
    }
}
