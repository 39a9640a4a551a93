package com.altenor.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverFreeListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.DriverListResponse;
import com.altenor.driver.view.ListDataAdapter;

public class DriverSelectActivity$DriverListFragment extends ClickablePullToRefreshListFragment {
	
	private SerializableCallback listener;
	
	@Override
	protected ListDataAdapter<?> getCallback() {
		// The adapter is kept in a static so onItemClick can rebuild a row and read its checkbox.
		DriverSelectActivity.listAdapter = new DriverListAdapter(DriverSelectActivity.activity);
		return DriverSelectActivity.listAdapter;
	}
	
	public void setListener(SerializableCallback listener) {
		this.listener = listener;
	}

	@Override
	public ProductListWrapperParam buildRequest() {
		ProductListWrapperParam param = new ProductListWrapperParam();
		DriverFreeListParam requestParam = new DriverFreeListParam();
		param.productListParam = requestParam;
		param.serviceMap = ServiceMap.DRIVERFREELIST;
		return param;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter index is position - 1. Clicking position 1 reads item 0.
		DriverListResponse.ValueBean valueBean = (DriverListResponse.ValueBean) getDataSource().getItem(position - 1);
		
		// Builds a fresh row with no recycled view, only to read the checkbox state from its tag.
		View item = DriverSelectActivity.listAdapter.getView(position - 1, null, (ViewGroup) listView.getRefreshableView());
		DriverListViewHolder tag = (DriverListViewHolder) item.getTag();
		// Checked drivers are not returned. listener must be set before any click, otherwise this
		// dereferences null.
		if (!tag.checkBox.isChecked()) {
			listener.onSerializableResult(valueBean);
		}
	}
}
