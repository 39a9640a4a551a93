/*
 * Lists entries fetched with DRIVER_EMPLOYERS_AVAL and lets the adapter cancel one of them. The
 * adapter receives this fragment as its callback, and onSerializableResult turns the chosen entry
 * into a DRIVER_DELINV request that shows a loading message. onRequestStart shows the server
 * message as a toast whenever either request returns a code other than 100. Row taps do nothing.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverDelinvParam;
import com.altenor.driver.param.DriverEmployersAvalParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.DriverEmployersAvalReponse;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;

public class CurrentBandFragment extends ClickablePullToRefreshListFragment implements SerializableCallback {
	private CurrentBandAdapter adapter;

	@Override
	protected ListDataAdapter<?> getCallback()
	{
		if (adapter == null) {
			// The adapter is given this fragment so it can report a chosen entry through
			// onSerializableResult.
			adapter = new CurrentBandAdapter(getActivity(),this);
		}
		return adapter;
	}

	@Override
	public void onRequestStart(NetworkTask request) {
		super.onRequestStart(request);
		switch (request.serviceMap) {
			case DRIVER_EMPLOYERS_AVAL:
				DriverEmployersAvalReponse response = (DriverEmployersAvalReponse) request.response;
				if (response.code != 100) {
					ViewUtils.showShortToast(response.message);
				}
				break;
			case DRIVER_DELINV:
				BaseResponse baseResponse = request.response;
				if (baseResponse.code != 100) {
					ViewUtils.showShortToast(baseResponse.message);
				}
				break;
		}
	}

	@Override
	public void onSerializableResult(Serializable serializable) {
		// The cast expects the adapter to pass a ValueBean; its numeric id is sent as the
		// invitationId string, so an id of 7 is sent as "7".
		DriverEmployersAvalReponse.ValueBean v = (DriverEmployersAvalReponse.ValueBean) serializable;
		DriverDelinvParam param=new DriverDelinvParam();
		param.invitationId=String.valueOf(v.id);
		HttpRequestHelper.request(param, ServiceMap.DRIVER_DELINV, this, "获取中...");
	}
	@Override
	public ProductListWrapperParam buildRequest() {

		ProductListWrapperParam param=new ProductListWrapperParam();
		param.productListParam=new DriverEmployersAvalParam();
		param.serviceMap=ServiceMap.DRIVER_EMPLOYERS_AVAL;
		return param;
	};
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
