/*
 * Handles a tap on one car-allocation item by sending a CAR_ALLOCATE_REFUSE request with the
 * item's id as allocateId. It then removes the item from the adapter's list and redraws it
 * straight away, without waiting for the server's reply. Finally it passes the removed item to the
 * adapter's callback, if one is set.
 */
package com.altenor.driver.fragment;

import android.view.View;

import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateRefuseParam;
import com.altenor.driver.response.CarAllocateAllResponse;

class CarAllocateRefuseListener implements View.OnClickListener {

    final CarAllocateAdapter adapter;
    final CarAllocateAllResponse.ValueBean bean;

    CarAllocateRefuseListener(CarAllocateAdapter adapter, CarAllocateAllResponse.ValueBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        CarAllocateRefuseParam refuseParam = new CarAllocateRefuseParam();
        refuseParam.allocateId=String.valueOf(bean.getId());
        HttpRequestHelper.request(refuseParam,
                ServiceMap.CAR_ALLOCATE_REFUSE, adapter.fragment,"获取中...", new int[0]);
        adapter.getItems().remove(bean);
        adapter.notifyDataSetChanged();
        if(adapter.callback!=null)
            adapter.callback.onSerializableResult(bean);
    }
}
