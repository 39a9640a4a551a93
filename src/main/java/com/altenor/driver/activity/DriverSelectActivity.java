/*
 * Screen that shows a refreshable list of available drivers and returns the tapped one to the
 * caller. onCreate reads the caller's "select_driver_list" extra, publishes itself through static
 * fields and installs DriverListFragment with itself as listener. The fragment builds the
 * DRIVERFREELIST request and creates the adapter from the static activity. A tap on an unchecked
 * row sends that row's bean back through onSerializableResult as the activity result.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.R;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverFreeListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.DriverListResponse;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;
import java.util.List;

public class DriverSelectActivity extends BaseActivity implements SerializableCallback {

	/**
	 * These statics are read by the list fragment through the class name. They refer to the most
	 * recently created instance until it is destroyed.
	 */
	static Activity activity;

	/**
	 * Created by the fragment's getCallback. onItemClick reads it to rebuild a row and inspect its
	 * checkbox.
	 */
	static DriverListAdapter listAdapter;

	/**
	 * Taken from the caller's intent. It is null when the extra is absent, because the cast is
	 * unchecked.
	 */
	static List<Integer> selectedDriverIds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		selectedDriverIds = (List<Integer>) getIntent().getSerializableExtra("select_driver_list");
		
		setTitle(R.string.title_driver_select);
		// Assigned before the fragment transaction is committed, so getCallback finds a non-null
		// activity when it builds the adapter.
		activity = this;
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		DriverListFragment listFragment = new DriverListFragment();
		// The fragment reports picks only through this listener, so it must be set before any row
		// can be tapped.
		listFragment.setListener(this);
		transaction.replace(R.id.activity_content, listFragment);
		transaction.commit();
	}

	@Override
	public void onSerializableResult(Serializable serializable) {
		Intent intent = new Intent();
		// The caller reads the chosen item under "select_driver_item" together with RESULT_OK.
		intent.putExtra("select_driver_item", serializable);
		setResult(RESULT_OK, intent);
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statics let go of this instance, unless a newer one has taken them over.
		if (activity == this) {
			activity = null;
			listAdapter = null;
		}
	}

	public static class DriverListFragment extends ClickablePullToRefreshListFragment {
	
		private SerializableCallback listener;
	
		@Override
		protected ListDataAdapter<?> getCallback() {
			// Stores the new adapter in the static field as well as returning it, which
			// onItemClick depends on.
			DriverSelectActivity.listAdapter = new DriverListAdapter(DriverSelectActivity.activity);
			return DriverSelectActivity.listAdapter;
		}
	
		public void setListener(SerializableCallback listener) {
			this.listener = listener;
		}

		@Override
		public ProductListWrapperParam buildRequest() {
			// The inner DriverFreeListParam is sent with no fields set. Only the service map
			// selects what the server lists.
			ProductListWrapperParam param = new ProductListWrapperParam();
			DriverFreeListParam requestParam = new DriverFreeListParam();
			param.productListParam = requestParam;
			param.serviceMap = ServiceMap.DRIVERFREELIST;
			return param;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// List positions are one ahead of the data, so position 1 maps to data item 0. A tap
			// at position 3, for example, reads data item 2.
			DriverListResponse.ValueBean valueBean = (DriverListResponse.ValueBean) getDataSource().getItem(position - 1);
		
			// Builds a fresh row view for that item with no view to reuse, then reads its holder
			// from the tag to see the checkbox state.
			View item = DriverSelectActivity.listAdapter.getView(position - 1, null, (ViewGroup) listView.getRefreshableView());
			DriverListViewHolder tag = (DriverListViewHolder) item.getTag();
			// Only rows whose checkbox is unchecked are returned. Tapping a checked row does
			// nothing.
			if (!tag.checkBox.isChecked()) {
				listener.onSerializableResult(valueBean);
			}
		}
	}
}
