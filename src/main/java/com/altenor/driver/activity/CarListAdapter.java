/*
 * Adapter for the car list: each row shows a car's model, plate, load, status text and head image,
 * and has a delete button whose listener is rebuilt for the row's position on every bind. Rows are
 * recycled through a CarListViewHolder stored as the view's tag.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.http.ImageLoader;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.view.ListDataAdapter;

public class CarListAdapter extends ListDataAdapter<CarListResponse.ValueBean> implements View.OnClickListener {

    /**
     * Activity passed to ImageLoader, and cast to HttpCallback by ConfirmDeleteClickListener for
     * the delete request.
     */
    Activity activity;
    /**
     * Overwritten on every getView call, so it holds the car of the most recently bound row.
     */
    CarListResponse.ValueBean car;

    public CarListAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    private void setDeleteListener(int position, CarListViewHolder holder) {

        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        CarListViewHolder holder;

        if (view == null) {
            holder = new CarListViewHolder(this);
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_check, null);
            holder.carImage = (ImageView) view.findViewById(R.id.iv_car);
            holder.carType = (TextView) view.findViewById(R.id.car_type);
            holder.carNumber = (TextView) view.findViewById(R.id.car_number);
            holder.carLoad = (TextView) view.findViewById(R.id.car_load);
            holder.carState = (TextView) view.findViewById(R.id.car_state);
            holder.editButton = (TextView) view.findViewById(R.id.editing);
            holder.deleteButton = (TextView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            holder = (CarListViewHolder) view.getTag();
        }

        car = getItem(i);
        // A new listener is set on each bind because a recycled row's button would otherwise keep
        // the old position.
        setDeleteListener(i, holder);
        holder.carType.setText(car.getModels());
        holder.carNumber.setText(car.getPlatesv());
        holder.carLoad.setText(car.getCarloadv());
        CommonUtils.setStateTextColor(car.getState(), car.getWorkstate(), holder.carState);
        int statuscode = car.getWorkstate();
        // Work states 1, 2 and 5 show the work-state label; any other, e.g. 3, falls back to the
        // general state label.
        if (statuscode == 2 || statuscode == 5 || statuscode == 1) {
            holder.carState.setText(car.getWorkstatev());
        } else {
            holder.carState.setText(car.getStatev());
        }
        // Passes the car's headstock value and the car_pic_300_180 drawable to ImageLoader for
        // this row's image view.
        ImageLoader.load(activity, car.getHeadstock(), R.drawable.car_pic_300_180, holder.carImage);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editing:
                break;
            case R.id.delete:

                break;
        }
    }

}
