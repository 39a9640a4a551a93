/*
 * On a tap, sends a CAR_ALLOCATE_AGREE request carrying the bound item's id, with the adapter's
 * fragment as host. It then removes the item from the adapter's list at once, without waiting for
 * a reply, redraws the list, and passes the item to the adapter's callback when one is set.
 */
package com.altenor.driver.fragment;

import android.view.View;

import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateAgreeParam;
import com.altenor.driver.response.CarAllocateAllResponse;

class CarAllocateAgreeListener implements View.OnClickListener {

    final CarAllocateAdapter adapter;
    final CarAllocateAllResponse.ValueBean item;


    CarAllocateAgreeListener(CarAllocateAdapter adapter,
                             CarAllocateAllResponse.ValueBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CarAllocateAgreeParam param = new CarAllocateAgreeParam();
        // The numeric id is sent as its decimal string.
        param.allocateId = String.valueOf(item.getId());
        HttpRequestHelper.request(param, ServiceMap.CAR_ALLOCATE_AGREE, adapter.fragment, "获取中...");
        adapter.getItems().remove(item);
        adapter.notifyDataSetChanged();
        if (adapter.callback != null) {
            adapter.callback.onSerializableResult(item);
        }
    }
}
