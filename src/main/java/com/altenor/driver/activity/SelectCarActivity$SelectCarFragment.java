package com.altenor.driver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

public class SelectCarActivity$SelectCarFragment extends ClickablePullToRefreshListFragment {

		/**
		 * Package-visible so the activity can read selectedPosition on Complete.
		 */
		SelectCarAdapter selectCarAdapter;

		@Override
		protected ListDataAdapter<?> getCallback() {
			this.selectCarAdapter = new SelectCarAdapter(this, this.getActivity());
			return selectCarAdapter;
		}

		@Override
		public ProductListWrapperParam buildRequest() {
			ProductListWrapperParam listWrapperParam = new ProductListWrapperParam();
			listWrapperParam.productListParam = new CarListParam();
			listWrapperParam.serviceMap = ServiceMap.CAR_EMPLIST;
			return listWrapperParam;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// These statics outlive the activity, so they are nulled when the fragment is
			// destroyed.
			SelectCarActivity.completeButton = null;
			this.selectCarAdapter = null;
			SelectCarActivity.activity = null;
			System.gc();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ViewUtils.enableButton(SelectCarActivity.completeButton);
			// The adapter index is one less than the clicked list position. A click at position 3
			// stores 2.
			this.selectCarAdapter.selectedPosition = position - 1;
			// Redraws the list after the selection changes.
			this.selectCarAdapter.notifyDataSetChanged();
		}
	}
