/*
 * Backs the company list in ApplyCompanyActivity. Each row shows a company's short name, city,
 * phone and address behind localized prefixes, and shows either its car number or a prompt to
 * choose a car. Each row also wires two clicks: the apply view passes the company bean to
 * selectListener through ApplyClickListener, and the row layout reports the company id and row
 * position to callback through CompanySelectClickListener. setCallbacks must run before any tap,
 * because both listeners read those fields when clicked. updateCompanies swaps in a new list and
 * asks the view to redraw.
 */
package com.altenor.driver.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.callback.CarCompanyCallback;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.response.CarAllocateCompanysResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.StringUtil;
import com.altenor.driver.view.ListDataAdapter;

import java.util.List;

class CompanyListAdapter extends ListDataAdapter
{

    public CompanyListAdapter(ApplyCompanyActivity activity, List<CarAllocateCompanysResponse.ValueBean> list)
    {
        super(activity);
        holder = null;
        this.activity = activity;
        companies = list;
    }

    public void setCallbacks(CarCompanyCallback callback, SerializableCallback selectListener)
    {
        this.callback = callback;
        this.selectListener = selectListener;
    }

    /**
     * Stores the given list reference as it is, then calls notifyDataSetChanged so the visible
     * rows are rebound.
     */
    public void updateCompanies(List<CarAllocateCompanysResponse.ValueBean> list)
    {
        companies = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup parent)
    {
        // A null view means there is no recycled row, so item_apply_adjunct is inflated and its
        // seven views are cached in a holder kept as the view's tag. Otherwise the holder is read
        // back from the tag.
        if (view == null)
        {
            holder = new CompanyViewHolder(this);
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_adjunct, null);
            holder.nameView = (TextView)view.findViewById(R.id.tvCompanyName);
            holder.locationView = (TextView)view.findViewById(R.id.tvCompanyLocation);
            holder.cityView = (TextView)view.findViewById(R.id.tvCompanyCity);
            holder.phoneView = (TextView)view.findViewById(R.id.tvCompanyPhone);
            holder.applyAdjunctView = (TextView)view.findViewById(R.id.tvApplyAdjunct);
            holder.selectCarView = (TextView)view.findViewById(R.id.tvSelectCar);
            holder.relyLayout = (LinearLayout)view.findViewById(R.id.ll_rely_company);
            view.setTag(holder);
        } else
        {
            holder = (CompanyViewHolder)view.getTag();
        }
        CarAllocateCompanysResponse.ValueBean company = (CarAllocateCompanysResponse.ValueBean)getItem(i);
        // Each label is a localized prefix followed by the field after it passes through
        // CommonUtils.normalizePath.
        holder.nameView.setText(activity.getString(R.string.company_name) + CommonUtils.normalizePath(company.getShortname()));
        holder.cityView.setText(activity.getString(R.string.company_city) + CommonUtils.normalizePath(company.getCityname()));
        holder.phoneView.setText(activity.getString(R.string.company_phone) + CommonUtils.normalizePath(company.getPhone()));
        holder.locationView.setText(activity.getString(R.string.company_location) + CommonUtils.normalizePath(company.getAddress()));
        TextView selectCarView = holder.selectCarView;
        String s;
        // An empty car number shows the select_adjunct_car prompt in place of the number.
        if (StringUtil.isEmpty(company.getCarnum()))
        {
            s = context.getString(R.string.select_adjunct_car);
        } else
        {
            s = company.getCarnum();
        }
        selectCarView.setText(s);
        // Both listeners are created again on every bind, because a recycled row must point at the
        // company and position it shows now, not the ones it showed before.
        holder.applyAdjunctView.setOnClickListener(new ApplyClickListener(this, company));
        holder.relyLayout.setOnClickListener(new CompanySelectClickListener(this, company, i));
        return view;
    }

    private ApplyCompanyActivity activity;
    CarCompanyCallback callback;
    public List<CarAllocateCompanysResponse.ValueBean> companies;
    /**
     * Holds the holder from the most recent getView call, and each call replaces it.
     */
    private CompanyViewHolder holder;
    SerializableCallback selectListener;
}
