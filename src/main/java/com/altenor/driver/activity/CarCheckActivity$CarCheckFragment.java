package com.altenor.driver.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

/**
 * List for CarCheckActivity. It shares that activity's static adapter, next button and activity
 * reference.
 */
public class CarCheckActivity$CarCheckFragment extends
		ClickablePullToRefreshListFragment {

	/**
	 * 返回数据适配器
	 */
	@Override
	protected ListDataAdapter<?> getCallback() {
		// The adapter is created once and kept in the static field, so the activity's CARLIST
		// handler reads the same count. Next is enabled only while it holds items.
		if (CarCheckActivity.carListAdapter == null) {
			CarCheckActivity.carListAdapter = new CarListAdapter(CarCheckActivity.activity);
		}
		if (CarCheckActivity.carListAdapter.getCount() == 0) {
			ViewUtils.disableButton(CarCheckActivity.nextButton);
		} else {
			ViewUtils.enableButton(CarCheckActivity.nextButton);
		}

		return CarCheckActivity.carListAdapter;
	}

	/**
	 * 构造请求
	 */
	@Override
	public ProductListWrapperParam buildRequest() {
		ProductListWrapperParam wrapperParam = new ProductListWrapperParam();

		wrapperParam.productListParam = new CarListParam();
		wrapperParam.serviceMap = ServiceMap.CARLIST;
		return wrapperParam;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter index is position - 1, one less than the list position, for both the lookup
		// and the state check.
		CarListResponse.ValueBean item = CarCheckActivity.carListAdapter
				.getItem(position - 1);
		// An item that is not done shows the checking message. A done item with workstate 2 or 5
		// shows the busy message. Any other done item opens the editor with the item under
		// "editPar".
		if (CommonUtils.isItemStateDone(CarCheckActivity.carListAdapter, position - 1)) {
			if (item.getWorkstate() == 2) {
				ViewUtils.showShortToast(BaseApplication.getInstance()
						.getString(R.string.no_edit_busy));
			} else if (item.getWorkstate() == 5) {
				ViewUtils.showShortToast(BaseApplication.getInstance()
						.getString(R.string.no_edit_busy));
			} else {
				Intent intent = new Intent(CarCheckActivity.activity, EditCarInfoActivity.class);
				intent.putExtra("editPar", item);
				startActivity(intent);
			}
		} else {
			ViewUtils.showShortToast(getString(R.string.checking_no_editing));
		}
	}
}
