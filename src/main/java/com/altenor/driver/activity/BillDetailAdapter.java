/*
 * Binds bill records to list rows: getView inflates or recycles an item_account row with a cached
 * holder, then bindItem fills in the date, type, name, plate and signed amount. Each bound record
 * is also written into the owning fragment's record field, so that field holds the last row drawn,
 * not a selected one.
 */
package com.altenor.driver.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.response.AccRecordCourecordResponse;
import com.altenor.driver.util.DateUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class BillDetailAdapter extends ListDataAdapter {

    /**
     * Owning fragment; it supplies the resources for the colors and receives each bound record.
     */
    final BillDetailActivity.BillDetFragment fragment;

    public BillDetailAdapter(BillDetailActivity.BillDetFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    private void bindItem(int position, AccountItemHolder holder) throws java.text.ParseException {
        SimpleDateFormat common = null;
        SimpleDateFormat display = null;
        fragment.record = (AccRecordCourecordResponse.ValueBean.RecordsBean) getItem(position);
        if (common == null) {
            common = new SimpleDateFormat("yyyy-MM-dd");
            // The display pattern gives month and day plus the abbreviated weekday from E, padded
            // with leading spaces.
            display = new SimpleDateFormat("  MM-dd    E");
        }
        // Parses recorddate with the yyyy-MM-dd pattern; a ParseException here is thrown before
        // any text is set, so a recycled row keeps the previous row's values.
        Date result = common.parse(fragment.record.recorddate);
        holder.dateView.setText(DateUtils.formatMillis(result.getTime(), display));
        holder.typeView.setText(fragment.record.detailtypename);
        holder.nameView.setText(fragment.record.selfname);
        holder.plateView.setText(fragment.record.plates);
        holder.plateView.setText(fragment.record.plates);
        holder.moneyView.setTextColor(fragment.getResources().getColor(R.color.c_888888));
        // A record whose type equals requestOut is shown in red with a leading minus; every other
        // type is shown in green with a plus, e.g. price 30 becomes +30.
        if (fragment.record.type == CarBillFragment.requestOut) {
            holder.moneyView.setTextColor(fragment.getResources().getColor(R.color.c_ef5032));
            holder.moneyView.setText("-" + fragment.record.price);

        } else {
            holder.moneyView.setTextColor(fragment.getResources().getColor(R.color.c_2db85b));
            holder.moneyView.setText("+" + fragment.record.price);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountItemHolder holder;
        if (convertView == null) {
            holder = new AccountItemHolder();
            // Inflated with a null parent, so the parent's layout params are not applied; the
            // holder is stored as the tag for later reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_account_date);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_account_type);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.plateView = (TextView) convertView.findViewById(R.id.tv_car_num);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (AccountItemHolder) convertView.getTag();
        }
        try {
            bindItem(position, holder);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
