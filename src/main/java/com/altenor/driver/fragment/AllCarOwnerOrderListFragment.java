/*
 * Drives the owner order list inside the pull-to-refresh base. getCallback supplies the adapter,
 * buildRequest wraps the current status filter in an ALL_OWNER_ORDER request, and onResult, called
 * with a tab's filter string, stores that filter and forces a refresh. Tapping a row opens the
 * owner order detail screen, passing that row's item as a serializable extra.
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.driver.activity.CarOwnerOrderDetailActivity;
import com.altenor.driver.adapter.TransportingOrderAdapter;
import com.altenor.driver.callback.StringCallback;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AllCarOwnerOrderParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.view.ListDataAdapter;

/**
 * 所有订单 车主
 */
public class AllCarOwnerOrderListFragment extends ClickablePullToRefreshListFragment implements StringCallback {

    // 数据适配器
    private TransportingOrderAdapter transportingOrderAdapter;

    /**
     * Filter sent as the request state until the first onResult replaces it.
     */
    private String statusFilter = "0";

    public AllCarOwnerOrderListFragment() {
        super();
    }

    @Override
    protected ListDataAdapter<?> getCallback() {
        transportingOrderAdapter = new TransportingOrderAdapter(getActivity());
        return transportingOrderAdapter;
    }


    /**
     * buildRequest reads statusFilter, so the new filter is stored before refresh(true) runs.
     */
    @Override
    public void onResult(String target) {
        this.statusFilter = target;
        this.refresh(true);
    }

    @Override
    public ProductListWrapperParam buildRequest() {

        ProductListWrapperParam param = new ProductListWrapperParam();

        AllCarOwnerOrderParam orderParam = new AllCarOwnerOrderParam();

        orderParam.state = statusFilter;

        param.productListParam = orderParam;

        param.serviceMap = ServiceMap.ALL_OWNER_ORDER;

        return param;
    }


    /**
     * The data index is the tapped position minus one, so the row at position 1 shows item 0; a
     * null item opens nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 查看订单详情

        DealIngTaskResponse.ValueBean datas = (DealIngTaskResponse.ValueBean) getDataSource().getItem(position - 1);

        if (null != datas) {

            Intent intent = new Intent(getActivity(), CarOwnerOrderDetailActivity.class);
            intent.putExtra("TransportIngITem", datas);
            startActivity(intent);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Removes the dividers from the list held inside the refreshable wrapper.
        ListView inernaList = listView.getRefreshableView();
        inernaList.setDividerHeight(0);

    }

}
