/*
 * Lists car allocation records in a pull-to-refresh list, requesting CAR_ALLOCATE_ALL with source
 * "2" and states "1,4". The adapter receives this fragment, and a CAR_ALLOCATE_AGAIN reply shows
 * the server message as a toast. Tapping a row does nothing.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateAllParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

public class SendInvitationFragment extends ClickablePullToRefreshListFragment {

    @Override
    protected ListDataAdapter<?> getCallback() {
        // Each call builds a new adapter and passes it this fragment and the activity.
        SendInvitationAdapter adapter = null;
        if (null == adapter) {
            adapter = new SendInvitationAdapter(this,getActivity());
        }
        return adapter;
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case CAR_ALLOCATE_AGAIN:
                ViewUtils.showShortToast(task.response.message);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id) {}

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam result = new ProductListWrapperParam();
        CarAllocateAllParam carAllocateAllParam = new CarAllocateAllParam();
        carAllocateAllParam.source = "2";
        // Both values are sent as strings, and the states go as one comma-separated list.
        carAllocateAllParam.states = "1,4";
        result.productListParam = carAllocateAllParam;
        result.serviceMap = ServiceMap.CAR_ALLOCATE_ALL;
        return result;
    }

}
