/*
 * Lists car allocation entries from CarAllocateAllResponse. Each row shows the state, type and
 * plates, plus the company's short name, city, address and phone, each passed through
 * CommonUtils.normalizePath. Each bind attaches new agree and refuse listeners that hold the row's
 * item. The owning ReceiveInvatationFragment supplies resources for the state colours, and the
 * agree listener uses it as the request host. The optional callback set through setCallback is
 * told about each agreed item.
 */
package com.altenor.driver.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.response.CarAllocateAllResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.view.ListDataAdapter;

class CarAllocateAdapter extends ListDataAdapter {

    /**
     * Read by CarAllocateAgreeListener as the target handed to HttpRequestHelper.request, and used
     * here for colour resources.
     */
    final ReceiveInvatationFragment fragment;
    /**
     * Optional; stays null until setCallback is called, and the agree listener checks for null
     * before using it.
     */
    SerializableCallback callback;

    public CarAllocateAdapter(ReceiveInvatationFragment fragment,
                              Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void setCallback(SerializableCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarAllocateViewHolder viewHolder = null;
        // Rows are always inflated anew; convertView is not reused.
        if (viewHolder == null) {
            viewHolder = new CarAllocateViewHolder(this);
            convertView = (LayoutInflater.from(parent.getContext())).inflate(R.layout.item_handle, null);
            // View fields are bound to ids of the item_handle layout that differ from their names,
            // for example titleView to tv_state.
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_car_numb);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_company_name);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_company_city);
            viewHolder.driverView = (TextView) convertView.findViewById(R.id.tv_company_location);
            viewHolder.carView = (TextView) convertView.findViewById(R.id.tv_company_phone);
            viewHolder.remarkView = (TextView) convertView.findViewById(R.id.tv_refuse);
            viewHolder.actionView = (TextView) convertView.findViewById(R.id.tv_agree);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarAllocateViewHolder) convertView.getTag();

        }
        CarAllocateAllResponse.ValueBean item = (CarAllocateAllResponse.ValueBean) getItem(position);
        // Both car and companyvo are dereferenced directly below, so every item must carry both or
        // binding throws NullPointerException.
        CarAllocateAllResponse.ValueBean.CarBean car = item.getCar();
        CarAllocateAllResponse.ValueBean.CompanyVoBean companyvo = item.getCompanyvo();

        updateStateColor(viewHolder, item);
        viewHolder.titleView.setText(item.getStatev());
        viewHolder.timeView.setText(item.getTypev());
        viewHolder.priceView.setText(car.getPlatesv());
        viewHolder.addressView.setText(CommonUtils.normalizePath(companyvo.getShortname()));
        viewHolder.statusView.setText(CommonUtils.normalizePath(companyvo.getCityname()));
        viewHolder.driverView.setText(CommonUtils.normalizePath(companyvo.getAddress()));
        viewHolder.carView.setText(CommonUtils.normalizePath(companyvo.getPhone()));
        // New listeners on every bind capture this position's item, so a tap acts on the entry
        // currently shown in the row.
        viewHolder.actionView.setOnClickListener(new CarAllocateAgreeListener(this, item));
        viewHolder.remarkView.setOnClickListener(new CarAllocateRefuseListener(this, item));
        return convertView;
    }

    private void updateStateColor(CarAllocateViewHolder viewHolder,
                                  CarAllocateAllResponse.ValueBean obj) {
        // Grey c_666666 is the default for any state other than 4, 2 or 1. Those states pick
        // c_f56740, c_2db85b and c_4a90e2 respectively, so state 2 gives c_2db85b and state 3
        // stays grey.
        viewHolder.titleView.setTextColor(fragment.getResources().getColor(R.color.c_666666));
        if (4 == obj.getState()) {
            viewHolder.titleView.setTextColor(fragment.getResources().getColor(R.color.c_f56740));
        } else if (2 == obj.getState()) {
            viewHolder.titleView.setTextColor(fragment.getResources().getColor(R.color.c_2db85b));
        } else if (1 == obj.getState()) {
            viewHolder.titleView.setTextColor(fragment.getResources().getColor(R.color.c_4a90e2));
        }
    }
}
