/*
 * Shows the list returned by the CAR_ALLOCATE_AVALS service in an AdjunctListAdapter, built from a
 * CarAllocateAvalsParam with no fields set. A response whose code is not 100 is shown to the user
 * as a toast of the server message, and row taps do nothing.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateAvalsParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarAllocateAvalsResponse;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

public class RelyCompanyFragment extends ClickablePullToRefreshListFragment {

    @Override
    protected ListDataAdapter<?> getCallback() {
        ListDataAdapter<?> callback = null;
        if (null == callback) {
            AdjunctListAdapter adapter = new AdjunctListAdapter(getContext());
            callback = adapter;
        }
        return callback;
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        // The parent's handling runs first, then the response code is checked.
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case CAR_ALLOCATE_AVALS:
                // The cast requires CAR_ALLOCATE_AVALS responses to be CarAllocateAvalsResponse.
                CarAllocateAvalsResponse response = (CarAllocateAvalsResponse) task.response;
                // Only failures are reported; a code 100 response shows no toast.
                if (response.code != 100) {
                    ViewUtils.showShortToast(response.message);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam wrapper = new ProductListWrapperParam();
        // No filter fields are set on the param before it is returned.
        wrapper.productListParam = new CarAllocateAvalsParam();
        wrapper.serviceMap = ServiceMap.CAR_ALLOCATE_AVALS;
        return wrapper;
    }
}
