/*
 * Shows the tasks in progress in a pull-to-refresh list with no dividers, fetched with
 * DEAL_ING_TASK and a DealIngTaskParam that sets no fields here. Tapping a row opens
 * CarOwnerOrderDetailActivity and passes the task under the extra key "TransportIngITem".
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.driver.activity.CarOwnerOrderDetailActivity;
import com.altenor.driver.adapter.TransportingOrderAdapter;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DealIngTaskParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.view.ListDataAdapter;

public class TransportIngFragment extends ClickablePullToRefreshListFragment {
    private TransportingOrderAdapter adapter;

    @Override
    protected ListDataAdapter<?> getCallback() {
        // Stored in a field, and each call replaces it with a new adapter.
        adapter = new TransportingOrderAdapter(getActivity());
        return adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A divider height of 0 draws the rows with no gap between them.
        listView.getRefreshableView().setDividerHeight(0);
    }

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam localProductListWrapperParam = new ProductListWrapperParam();
        localProductListWrapperParam.productListParam = new DealIngTaskParam();
        localProductListWrapperParam.serviceMap = ServiceMap.DEAL_ING_TASK;
        return localProductListWrapperParam;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id) {
        // The list position is one ahead of the data index, so position 1 reads item 0. A null
        // item opens nothing.
        DealIngTaskResponse.ValueBean item = (DealIngTaskResponse.ValueBean)getDataSource().getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent(getActivity(), CarOwnerOrderDetailActivity.class);
            intent.putExtra("TransportIngITem",item);
            startActivity(intent);
        }
    }
}
