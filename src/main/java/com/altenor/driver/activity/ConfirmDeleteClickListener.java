/*
 * Runs when the user confirms a delete: it closes the shared dialog, removes the car from the
 * shared list adapter and refreshes it, then sends a CAR_DEL request with the car's id.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarDeleteParam;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.DialogUtils;

class ConfirmDeleteClickListener implements View.OnClickListener {

    final CarListAdapter adapter;
    final CarListResponse.ValueBean car;

    ConfirmDeleteClickListener(CarListAdapter adapter, CarListResponse.ValueBean car) {
        this.adapter = adapter;
        this.car = car;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(CarCheckActivity.dialog);

        // The row disappears before the request is sent, so the list changes whatever the server
        // answers.
        CarCheckActivity.carListAdapter.getItems().remove(car);
        CarCheckActivity.carListAdapter.notifyDataSetChanged();
        int carId = car.getId();
        CarDeleteParam param = new CarDeleteParam();
        param.carId = String.valueOf(carId);
        // adapter.activity must implement HttpCallback, or this cast throws ClassCastException.
        HttpRequestHelper.request(param, ServiceMap.CAR_DEL, (HttpCallback) adapter.activity, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});

    }

}
