/*
 * Stores the tapped entry of a type list as FilterCarOwnerActivity's selected in type, which the
 * confirm listener checks and shows later.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.response.AccRecordTypeListResponse;

class FirstTypeItemClickListener implements AdapterView.OnItemClickListener {
    final FilterCarOwnerActivity activity;
    final AccRecordTypeListResponse response;

    FirstTypeItemClickListener(FilterCarOwnerActivity activity, AccRecordTypeListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the response's value list directly, so the list on screen must show
        // that same list in the same order.
        activity.selectedInType = response.getValue().get(position);
    }
}
