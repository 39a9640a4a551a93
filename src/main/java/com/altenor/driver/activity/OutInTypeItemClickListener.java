/*
 * Stores the tapped entry of a type list as OutInDetailActivity's selected type, replacing any
 * earlier choice.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.response.AccRecordTypeListResponse;

class OutInTypeItemClickListener implements AdapterView.OnItemClickListener {
    final OutInDetailActivity activity;
    final AccRecordTypeListResponse response;

    OutInTypeItemClickListener(OutInDetailActivity activity, AccRecordTypeListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the response's value list directly, so the list on screen must be
        // built from that list in the same order.
        activity.selectedType = response.getValue().get(position);
    }
}
