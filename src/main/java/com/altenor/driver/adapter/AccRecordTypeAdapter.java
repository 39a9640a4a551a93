/*
 * Shows account record types as single-text rows, and inherits count, item and id handling from
 * the parent adapter over the same list.
 */
package com.altenor.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.constants.AccountItemHolder;
import com.altenor.driver.response.AccRecordTypeListResponse;

import java.util.List;

public class AccRecordTypeAdapter extends AlertCarInfoAdapter {

    private List<AccRecordTypeListResponse.ValueBean> recordTypes;

    public AccRecordTypeAdapter(List<?> items) {
        super(items);
        // Keeps the list cast to the record type because the parent holds it with an unknown
        // element type and its own getView would cast each item to a string.
        recordTypes = (List<AccRecordTypeListResponse.ValueBean>) items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountItemHolder holder = null;
        // A fresh row gets a new holder stored as its tag, and a recycled row reuses that holder,
        // so the text view is looked up only once per view.
        if (convertView == null) {
            holder = new AccountItemHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_in, null);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (AccountItemHolder) convertView.getTag();
        }
        holder.typeView.setText(recordTypes.get(position).name);
        return convertView;
    }
}
