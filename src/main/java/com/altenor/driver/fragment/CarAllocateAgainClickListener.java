/*
 * Handles a tap on a row's apply text. It sends the row's id, as a string allocateId, to the
 * CAR_ALLOCATE_AGAIN service, with the adapter's fragment receiving the request callbacks. It then
 * takes the item out of the adapter's list at once, without waiting for the reply.
 */
package com.altenor.driver.fragment;

import android.view.View;

import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateAgainParam;
import com.altenor.driver.response.CarAllocateAllResponse;

class CarAllocateAgainClickListener implements View.OnClickListener {
    final SendInvitationAdapter adapter;
    final CarAllocateAllResponse.ValueBean item;

    CarAllocateAgainClickListener(SendInvitationAdapter adapter, CarAllocateAllResponse.ValueBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CarAllocateAgainParam param = new CarAllocateAgainParam();
        param.allocateId = String.valueOf(item.getId());
        HttpRequestHelper.request(param, ServiceMap.CAR_ALLOCATE_AGAIN, adapter.fragment, "获取中...");
        //直接移除掉这一项
        adapter.getItems().remove(item);
        // Without this refresh the list would keep drawing the removed row until its next redraw.
        adapter.notifyDataSetChanged();
    }
}
