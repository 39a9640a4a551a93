/*
 * Lists pending entries fetched with DRIVER_EMPLOYERS_WAIT through an InviteWaitAdapter.
 * onRequestStart shows the server message as a toast when this list request or a DRIVER_REFUSE
 * request returns a code other than 100. Row taps do nothing.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverEmployersWaitParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.DriverEmployersWaitResponse;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

public class HandleTaskFragment extends ClickablePullToRefreshListFragment {
	@Override
	protected ListDataAdapter<?> getCallback()
	{
		// The local starts as null on every call, so each call builds a new InviteWaitAdapter
		// instead of reusing one.
		ListDataAdapter<?> adapter = null;
		if (adapter == null) {
			adapter = new InviteWaitAdapter(getActivity());
		}
		return adapter;
	}

	@Override
	public void onRequestStart(NetworkTask request) {
		super.onRequestStart(request);
		switch (request.serviceMap) {
			case DRIVER_EMPLOYERS_WAIT:
				DriverEmployersWaitResponse response = (DriverEmployersWaitResponse) request.response;
				// Only a code other than 100 produces output here; a successful reply shows
				// nothing.
				if (response.code != 100) {
					ViewUtils.showShortToast(response.message);
				}
				break;
			case DRIVER_REFUSE:
				BaseResponse baseResponse = request.response;
				// A successful refusal shows nothing and does not reload the list in this method.
				if (baseResponse.code != 100) {
					ViewUtils.showShortToast(baseResponse.message);
				}
				break;
		}
	}


	@Override
	public ProductListWrapperParam buildRequest() {

		ProductListWrapperParam param = new ProductListWrapperParam();
		param.productListParam = new DriverEmployersWaitParam();
		param.serviceMap = ServiceMap.DRIVER_EMPLOYERS_WAIT;
		return param;
	}

	;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
