/*
 * Driver order list built on the pull-to-refresh base, like the owner list but also handling
 * accept and refuse actions. The adapter gets this fragment as its SerializableCodeCallback, and
 * onSerializableCodeResult turns key 1 into a DRIVER_ORDER_RECEIVE request and key 2 into a
 * DRIVER_ORDER_REFUSE request, both with the loading and cancelable flags and this fragment as
 * callback. onResult stores a tab's status filter and refreshes, and buildRequest sends that
 * filter with ALL_DRIVER_ORDER. Tapping a row opens the driver order detail screen with the row's
 * InvoiceVo.
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.driver.activity.DriverOrderDetailActivity;
import com.altenor.driver.adapter.TransportOrderAdapter;
import com.altenor.driver.callback.SerializableCodeCallback;
import com.altenor.driver.callback.StringCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AllDriverOrderParam;
import com.altenor.driver.param.DriverOrderReceiveParam;
import com.altenor.driver.param.DriverOrderRefuseParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;

/**
 * 所有订单 司机
 */
public class AllDriverOrderListFragment extends ClickablePullToRefreshListFragment implements StringCallback, SerializableCodeCallback {

    // 数据适配器
    private TransportOrderAdapter transportOrderAdapter;

    // the default state.
    private String statusFilter = "";

    public AllDriverOrderListFragment() {
        super();
    }

    @Override
    protected ListDataAdapter<?> getCallback() {
        // Passing this lets the adapter report row actions back through onSerializableCodeResult.
        transportOrderAdapter = new TransportOrderAdapter(getActivity(), this);
        return transportOrderAdapter;
    }

    /**
     * After the base class forwards the event, an accept or refuse reply forces refresh(true).
     */
    @Override
    public void onRequestStart(NetworkTask thread) {
        super.onRequestStart(thread);

        // The service is compared by reference, so only these two request kinds trigger the extra
        // refresh.
        if (thread.serviceMap == ServiceMap.DRIVER_ORDER_RECEIVE || thread.serviceMap == ServiceMap.DRIVER_ORDER_REFUSE) this.refresh(true);
    }

    @Override
    public void onSerializableCodeResult(Serializable target, int orderKey, String remark) {

        // A null target, or a key other than 1 or 2, sends no request.
        if (null != target) {
            // 司机接单
            if (orderKey == 1) {

                DriverOrderReceiveParam param = new DriverOrderReceiveParam();

                // The target is cast to InvoiceVo, so any other type throws ClassCastException;
                // its id is sent as text, for example 42 becomes "42".
                param.orderId = "" + ((DealIngTaskResponse.InvoiceVo) target).id;


                // Using this fragment as the callback routes the request's events through
                // onRequestStart above, where the list refresh is triggered.
                HttpRequestHelper.request(param, ServiceMap.DRIVER_ORDER_RECEIVE, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});

            } else if (orderKey == 2) {
                // 司机拒单

                DriverOrderRefuseParam param = new DriverOrderRefuseParam();

                param.orderId = "" + ((DealIngTaskResponse.InvoiceVo) target).id;

                HttpRequestHelper.request(param, ServiceMap.DRIVER_ORDER_REFUSE, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});

            }
        }


    }

    @Override
    public void onResult(String target) {
        this.statusFilter = target;
        this.refresh(true);
    }

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam param = new ProductListWrapperParam();


        AllDriverOrderParam orderParam = new AllDriverOrderParam();

        orderParam.state = statusFilter;

        param.productListParam = orderParam;

        param.serviceMap = ServiceMap.ALL_DRIVER_ORDER;

        return param;
    }

    /**
     * Uses the position minus one as the data index, so tapping position 3 reads item 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 查看订单详情
        DealIngTaskResponse.InvoiceVo datas = (DealIngTaskResponse.InvoiceVo) getDataSource().getItem(position - 1);

        if (null != datas) {

            Intent intent = new Intent(getActivity(), DriverOrderDetailActivity.class);
            intent.putExtra("MyTransportItem", datas);
            startActivity(intent);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        ListView inernaList = listView.getRefreshableView();
        inernaList.setDividerHeight(0);

    }
}
