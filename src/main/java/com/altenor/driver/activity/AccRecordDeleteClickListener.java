/*
 * Sends a delete request for the record shown in an OutInDetailActivity when a view is clicked,
 * handing that activity to the request helper along with the service key.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordDelPar;

class AccRecordDeleteClickListener implements View.OnClickListener {
    final OutInDetailActivity activity;

    AccRecordDeleteClickListener(OutInDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AccRecordDelPar par = new AccRecordDelPar();
        // Concatenating with an empty string turns the id into text whatever its type, so an id of
        // 42 is sent as "42".
        par.recordId = "" + activity.record.id;
        HttpRequestHelper.request(par, ServiceMap.ACC_RECORD_DEL, activity);

    }
}
