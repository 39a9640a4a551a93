/*
 * Shows the driver's transport orders from ALL_DRIVER_ORDER, with the set of order states chosen
 * by the iscarowner preference. The adapter reports accept or refuse taps through
 * onSerializableCodeResult, which sends DRIVER_ORDER_RECEIVE or DRIVER_ORDER_REFUSE for that
 * order, and the list reloads when either request is handled in onRequestStart. Tapping a row
 * opens DriverOrderDetailActivity with request code 1001, and a return with that code reloads as
 * well; every onResume also refreshes.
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
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AllDriverOrderParam;
import com.altenor.driver.param.DriverOrderReceiveParam;
import com.altenor.driver.param.DriverOrderRefuseParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;

/**
 * 司机承运列表
 */


public class MyTransportFragment extends ClickablePullToRefreshListFragment implements SerializableCodeCallback {
	private TransportOrderAdapter adapter;

	@Override
	protected ListDataAdapter<?> getCallback()
	{
		// A new adapter is made on each call, with this fragment as its callback.
		adapter = new TransportOrderAdapter(getActivity(), this);
		return adapter;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Row dividers are hidden by setting their height to 0.
		listView.getRefreshableView().setDividerHeight(0);
	}

	@Override
	public void onRequestStart(NetworkTask request) {
		super.onRequestStart(request);
		switch (request.serviceMap) {
			case DRIVER_ORDER_RECEIVE:
				// Both requests reload with refresh(true), whatever the response code.
				refresh(true);
				break;
			case DRIVER_ORDER_REFUSE:
				refresh(true);
				break;
		}
	}

	@Override
	public void onSerializableCodeResult(Serializable serializable, int code, String message) {
		if (serializable != null) {
			// Code 1 accepts and code 2 refuses the order whose id comes from the InvoiceVo, so an
			// id of 15 is sent as orderId "15"; other codes and a null item send nothing.
			if (code == 1) {
				DriverOrderReceiveParam param = new DriverOrderReceiveParam();
				param.orderId = "" + ((DealIngTaskResponse.InvoiceVo) serializable).id;
				HttpRequestHelper.request(param, ServiceMap.DRIVER_ORDER_RECEIVE, MyTransportFragment.this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
			} else if (code == 2) {

				DriverOrderRefuseParam param = new DriverOrderRefuseParam();
				param.orderId = "" + ((DealIngTaskResponse.InvoiceVo) serializable).id;
				HttpRequestHelper.request(param, ServiceMap.DRIVER_ORDER_REFUSE, MyTransportFragment.this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);

			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		refresh(false);
	}
	@Override
	public ProductListWrapperParam buildRequest()
	{
		ProductListWrapperParam param = new ProductListWrapperParam();
		AllDriverOrderParam p = new AllDriverOrderParam();

		// Car owners ask for states 1,2,4,7,8,9,14 and everyone else for 1,2,7,8; an absent
		// preference counts as false.
		boolean iscarowner = (Boolean) PrefsUtils.getValue("iscarowner", false);
		if (iscarowner) {
			p.state = "1,2,4,7,8,9,14";
		} else {
			p.state = "1,2,7,8";
		}

		param.productListParam = p;
		param.serviceMap = ServiceMap.ALL_DRIVER_ORDER;
		return param;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1001 is the code used when opening a detail, so returning from it reloads whatever the
		// result code is.
		if (requestCode == 1001) {
			refresh(true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is shifted by one to reach the data index, so list position 1 reads item 0;
		// a null item ends the tap here.
		DealIngTaskResponse.InvoiceVo item = (DealIngTaskResponse.InvoiceVo) getDataSource().getItem(position - 1);
		if (item == null)return;
		Intent intent = new Intent(getContext(), DriverOrderDetailActivity.class);
		intent.putExtra("MyTransportItem", item);
		startActivityForResult(intent, 1001);
	}
}
