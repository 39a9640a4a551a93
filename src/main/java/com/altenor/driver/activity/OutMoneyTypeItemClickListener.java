/*
 * Stores the tapped entry of a type list as AddOutMoneyActivity's selected type, replacing any
 * earlier choice.
 */
package com.altenor.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.response.AccRecordTypeListResponse;

class OutMoneyTypeItemClickListener implements AdapterView.OnItemClickListener {
    final AddOutMoneyActivity activity;
    final AccRecordTypeListResponse response;

    OutMoneyTypeItemClickListener(AddOutMoneyActivity activity, AccRecordTypeListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the response's value list directly, so the list shown must match
        // that list's order one to one.
        activity.selectedType = response.getValue().get(position);
    }
}
