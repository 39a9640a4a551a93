package com.altenor.driver.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.altenor.driver.adapter.BaseExpandableAdapter;
import com.altenor.driver.fragment.ClickablePullToRefreshExpandableListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarEmployerscarPar;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarEmployerscarReponse.ValueBean;
import com.altenor.driver.response.CarEmployerscarReponse.ValueBean.CarsBean;
import com.altenor.driver.util.ViewUtils;

/**
 * Expandable list of cars grouped by ValueBean. A child click records the chosen car for the
 * activity's Complete button.
 */
public class SelCarDriverActivity$SelCarDriverFragement extends ClickablePullToRefreshExpandableListFragment {

		private SelCarExpandableAdapter carDriverAdapter;
		CarsBean selectedCar;

		@Override
		protected BaseExpandableAdapter<?> getCallback() {
			// Kept in a field because onChildClick reads the group list through it.
			this.carDriverAdapter = new SelCarExpandableAdapter(this);
			return carDriverAdapter;
		}

		@Override
		protected View ensureAttached() {
			return super.ensureAttached();
		}

		@Override
		public ProductListWrapperParam buildRequest() {
			ProductListWrapperParam listWrapperParam = new ProductListWrapperParam();
			listWrapperParam.productListParam = new CarEmployerscarPar();
			listWrapperParam.serviceMap = ServiceMap.CAR_EMPLOYERSCAR_REPONSE;
			return listWrapperParam;
		}

		@Override
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
			// The child is looked up by the group and child positions passed in by the list view.
			this.selectedCar = (CarsBean)((ValueBean)this.carDriverAdapter.getGroupList().get(groupPosition)).getChildData().get(childPosition);
			// The indices live in static fields on the activity, so they outlive this fragment.
			SelCarDriverActivity.selectedChildIndex = childPosition;
			SelCarDriverActivity.selectedGroupIndex = groupPosition;
			// Redraws the list after the selection changes.
			this.carDriverAdapter.notifyDataSetChanged();
			ViewUtils.enableButton(SelCarDriverActivity.completeButton);
			// True marks the click as handled.
			return true;
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Statics outlive the fragment, so they are reset here to let the next instance start
			// with no selection.
			SelCarDriverActivity.selectedChildIndex = -1;
			SelCarDriverActivity.selectedGroupIndex = -1;
			this.selectedCar = null;
			this.carDriverAdapter = null;
			SelCarDriverActivity.activity = null;
			SelCarDriverActivity.completeButton = null;
			System.gc();
		}
	}
