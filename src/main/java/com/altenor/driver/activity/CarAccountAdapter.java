/*
 * Fills each row of a per-car account list with the plate, income and expense of one entry from
 * the adapter's data. Rows keep their text views in a holder set as the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.altenor.driver.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.response.AccRecordCoucarReponse;
import com.altenor.driver.view.ListDataAdapter;

class CarAccountAdapter extends ListDataAdapter {
    final AccountCarActivity.AccountFragment fragment;

      public CarAccountAdapter(AccountCarActivity.AccountFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        AccountItemHolder holder;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // three text views are cached in a new holder. A recycled row gets its holder back from
        // getTag.
        if (convertView == null) {
            holder = new AccountItemHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_list, null);
            holder.carIdView = (TextView) convertView.findViewById(R.id.tv_car_id);
            holder.outView = (TextView) convertView.findViewById(R.id.tv_out_m);
            holder.inView = (TextView) convertView.findViewById(R.id.tv_in_m);
            convertView.setTag(holder);
        } else {
            holder = (AccountItemHolder) convertView.getTag();
        }


        // getItem must return a CarvosBean at every position; any other item type makes this cast
        // throw ClassCastException.
        AccRecordCoucarReponse.ValueBean.CarvosBean orderUrgent = (AccRecordCoucarReponse.ValueBean.CarvosBean) getItem(position);
        holder.carIdView.setText(orderUrgent.plates);
        // The in field shows income, e.g. 120 becomes "+120". A null value would print as
        // "+null".
        holder.inView.setText("+"+orderUrgent.couincome);
        // Expense gets a leading minus sign, so 45 shows as "-45".
        holder.outView.setText("-"+orderUrgent.couexpend);
        return convertView;
    }
}
