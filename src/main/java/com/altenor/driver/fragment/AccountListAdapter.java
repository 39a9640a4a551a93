/*
 * Turns the records of a monthly account response into list rows. getView inflates item_account
 * only when no row is offered for reuse, and caches its five TextViews in an AccountItemHolder
 * stored as the view tag. bindItem then fills those views from the RecordsBean at the position.
 * The date is reparsed and reformatted, and the amount gets a sign and colour chosen by the
 * record's type.
 */
package com.altenor.driver.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.response.AccRecordCourecordMonthResponse;
import com.altenor.driver.util.DateUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AccountListAdapter extends ListDataAdapter {
    /**
     * Used only for resource lookups of the amount colours in bindItem.
     */
    private Activity activity;

    public AccountListAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AccountItemHolder keyHolder = null;

        // With no row to reuse, inflate and cache the views; otherwise the holder saved as the tag
        // on an earlier call is reused.
        if (convertView == null) {
            keyHolder = new AccountItemHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, null);
            keyHolder.dateText = (TextView) convertView.findViewById(R.id.tv_account_date);
            keyHolder.typeText = (TextView) convertView.findViewById(R.id.tv_account_type);
            keyHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            keyHolder.carNumText = (TextView) convertView.findViewById(R.id.tv_car_num);
            keyHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(keyHolder);
        } else {

            keyHolder = (AccountItemHolder) convertView.getTag();
        }
        // If recorddate is not yyyy-MM-dd, parse throws before any other field is set, so a reused
        // row keeps the previous item's texts; the trace is printed and the row is still returned.
        try {
            bindItem(position, keyHolder);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void bindItem(int position, AccountItemHolder holder) throws ParseException {

        SimpleDateFormat sdf = null;
        SimpleDateFormat srdf = null;
        AccRecordCourecordMonthResponse.ValueBean.RecordsBean item = (AccRecordCourecordMonthResponse.ValueBean.RecordsBean) getItem(position);

        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Output is two spaces, month-day, four spaces, then the short weekday name in the default
        // locale; the parse gives midnight in the default time zone.
        srdf = new SimpleDateFormat("  MM-dd    E");
        holder.dateText.setText(DateUtils.formatMillis(sdf.parse(item.recorddate).getTime(), srdf));


        holder.typeText.setText(item.detailtypename);
        holder.nameText.setText(item.selfname);
        holder.carNumText.setText(item.plates);

        // This grey is always replaced by one of the two branches below.
        holder.moneyText.setTextColor(activity.getResources().getColor(R.color.c_888888));

        // Only type equal to CarBillFragment.requestOut shows a minus sign and c_ef5032; any other
        // type is shown as an income with a plus sign and c_2db85b.
        if (item.type == CarBillFragment.requestOut) {
            holder.moneyText.setTextColor(activity.getResources().getColor(R.color.c_ef5032));
            holder.moneyText.setText("-" + item.price);
        } else {
            holder.moneyText.setTextColor(activity.getResources().getColor(R.color.c_2db85b));
            holder.moneyText.setText("+" + item.price);
        }
    }
}
