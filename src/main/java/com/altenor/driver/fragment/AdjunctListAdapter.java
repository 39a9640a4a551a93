/*
 * Binds each CarAllocateAvalsResponse.ValueBean in the list to an item_adjunct row. getView
 * inflates the layout only when no recycled view is passed in. It then looks up the five TextViews
 * once, stores them in an AdjunctViewHolder and keeps that holder as the view's tag. A recycled
 * row gets its holder back from the tag, so no lookups are repeated. Each row shows the item's
 * type text, then the car plate and the company address, phone and short name, each passed through
 * CommonUtils.normalizePath.
 */
package com.altenor.driver.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.response.CarAllocateAvalsResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.view.ListDataAdapter;

class AdjunctListAdapter extends ListDataAdapter {

    public AdjunctListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdjunctViewHolder adjunctViewHolder;
        if (convertView == null) {
            adjunctViewHolder = new AdjunctViewHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_adjunct, null);
            adjunctViewHolder.locationText = (TextView) convertView.findViewById(R.id.tvCompanyLocation);
            adjunctViewHolder.phoneText = (TextView) convertView.findViewById(R.id.tvCompanyPhone);
            adjunctViewHolder.companyNameText = (TextView) convertView.findViewById(R.id.tvCompanyName);
            adjunctViewHolder.carNumText = (TextView) convertView.findViewById(R.id.tvCarNum);
            adjunctViewHolder.typeText = (TextView) convertView.findViewById(R.id.tvAdjunctType);
            convertView.setTag(adjunctViewHolder);
        } else {
            adjunctViewHolder = (AdjunctViewHolder) convertView.getTag();
        }
        // The superclass is used raw here, so getItem returns a plain Object and must be cast to
        // the bean type.
        CarAllocateAvalsResponse.ValueBean item = (CarAllocateAvalsResponse.ValueBean) getItem(position);
        // Every item must carry a non-null company and car bean, because their getters are called
        // below without a check.
        CarAllocateAvalsResponse.ValueBean.CompanyvoBean companyvoBean = item.getCompanyvo();
        CarAllocateAvalsResponse.ValueBean.CarBean carBean = item.getCar();
        // 设置值
        adjunctViewHolder.typeText.setText(item.getTypev());
        adjunctViewHolder.carNumText.setText(CommonUtils.normalizePath(carBean.getPlatesv()));
        adjunctViewHolder.locationText.setText(CommonUtils.normalizePath(companyvoBean.getAddress()));
        adjunctViewHolder.phoneText.setText(CommonUtils.normalizePath(companyvoBean.getPhone()));
        adjunctViewHolder.companyNameText.setText(CommonUtils.normalizePath(companyvoBean.getShortname()));

        return convertView;
    }
}
