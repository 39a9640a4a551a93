/*
 * Shows the driver's vehicle list in a pull-to-refresh fragment and enables the next button only
 * while that list has entries. The activity puts its next button, list adapter and itself into
 * static fields that the nested fragment reads, so the fragment depends on initViews having run.
 * List and delete responses reach onRequestStart and are told apart by the task's serviceMap.
 * Adding a car opens EditCarInfoActivity for a result, and a RESULT_OK return reloads the list. A
 * non-empty "intent_to" extra changes the title and hides the next button.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.altenor.driver.R;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

/**
 * Description:车辆核查
 */
public class CarCheckActivity extends BaseActivity {
	/**
	 * These static fields are read directly by CarCheckFragment. onDestroy clears
	 * them, so nothing outside an active instance should rely on them.
	 */
	static Button nextButton;
	static Dialog dialog;
	static CarListAdapter carListAdapter;
	static Activity activity;
	/**
	 * Request code for the add-car screen; onActivityResult compares against it before refreshing.
	 */
	private static int addCarRequestCode = 88;
	private CarCheckFragment carCheckFragment;

	/**
	 * Runs after initViews has set the default title, so any non-empty "intent_to" extra replaces
	 * it with the car message title.
	 */
	private void setupIntentTitle() {
		String intent_to = getIntent().getStringExtra("intent_to");
		if (!TextUtils.isEmpty(intent_to)) {
			setTitle(R.string.car_msg);
			ViewUtils.hideView(nextButton);
		}

	}

	/**
	 * nextButton must be assigned before initViews, because the hide calls and the fragment's
	 * getCallback pass it to ViewUtils.
	 */
	private void bindViews() {
		nextButton = (Button) findViewById(R.id.btn_next);
		initViews();
	}

	private void initViews() {
		setTitle(R.string.car_check);
		hideNextIfIntentTo();
		setupIntentTitle();
		// Set before the fragment transaction so getCallback has a context for building the
		// adapter.
		activity = this;
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		carCheckFragment = new CarCheckFragment();
		// Replace swaps out whatever fragment the container already holds.
		fragmentTransaction.replace(R.id.car_check_list, carCheckFragment);
		fragmentTransaction.commit();
	}

	private void hideNextIfIntentTo() {
		String intent_to = getIntent().getStringExtra("intent_to");
		if (!TextUtils.isEmpty(intent_to)) {
			ViewUtils.hideView(nextButton);
		}
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		switch (task.serviceMap) {
		case CAR_DEL:
			BaseResponse delRes = task.response;
			// Code 100 is treated as success here and in the other response handlers of this
			// document.
			if (delRes.code == 100) {
				ViewUtils.showShortToast(delRes.message);
			} else {
				ViewUtils.showShortToast(getString(R.string.del_fail));
			}
			break;

		case CARLIST:
			CarListResponse res = (CarListResponse) task.response;
			if (res.code == 100) {
				// The adapter's row count decides the button: zero cars leaves next disabled, one
				// or more enables it.
				if (carListAdapter.getCount() > 0) {
					ViewUtils.enableButton(nextButton);
				} else {
					ViewUtils.disableButton(nextButton);
				}
			} else {
				ViewUtils.showShortToast(res.message);
			}
			break;
		}
	}

	public void doClick(View view) {
		switch (view.getId()) {
		case R.id.ll_add_car:
			// The result comes back to onActivityResult with code 88.
			startActivityForResult(new Intent(this, EditCarInfoActivity.class),
					addCarRequestCode);
			break;
		case R.id.btn_next:
			startActivity(new Intent(this, SubmitDriverMsgListActivity.class));
			// Finishing removes this screen, so back from the submit screen does not return here.
			finish();
			break;
		}
	}

	@Override
	public void onRequestFinish(NetworkTask task) {
		super.onRequestFinish(task);

		switch (task.serviceMap) {
		case CARLIST:
			ViewUtils.showShortToast(getString(R.string.net_time_out));
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the add-car screen reloads the list; a cancelled one
		// leaves it unchanged.
		if (requestCode == addCarRequestCode && resultCode == Activity.RESULT_OK) {
			carCheckFragment.refresh(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_check);
		bindViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static references so they no longer point at this instance's views, adapter
		// and activity.
		nextButton = null;
		dialog = null;
		carListAdapter = null;
		activity = null;
		carCheckFragment = null;
		System.gc();
		finish();
	}

	public static class CarCheckFragment extends
			ClickablePullToRefreshListFragment {

		/**
		 * 返回数据适配器
		 */
		@Override
		protected ListDataAdapter<?> getCallback() {
			// The adapter is created once and then shared through the static field, so later calls
			// return the same instance.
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
			// Requests the car list with an empty CarListParam; the CARLIST response is handled in
			// the activity's onRequestStart.
			ProductListWrapperParam wrapperParam = new ProductListWrapperParam();

			wrapperParam.productListParam = new CarListParam();
			wrapperParam.serviceMap = ServiceMap.CARLIST;
			return wrapperParam;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The adapter index is the list position minus one, so position 1 maps to adapter item
			// 0.
			CarListResponse.ValueBean item = CarCheckActivity.carListAdapter
					.getItem(position - 1);
			// Only items CommonUtils reports as done can be edited; workstate 2 and 5 are still
			// blocked, both with the busy message.
			if (CommonUtils.isItemStateDone(CarCheckActivity.carListAdapter, position - 1)) {
				if (item.getWorkstate() == 2) {
					ViewUtils.showShortToast(BaseApplication.getInstance()
							.getString(R.string.no_edit_busy));
				} else if (item.getWorkstate() == 5) {
					ViewUtils.showShortToast(BaseApplication.getInstance()
							.getString(R.string.no_edit_busy));
				} else {
					Intent intent = new Intent(CarCheckActivity.activity, EditCarInfoActivity.class);
					// The chosen item is passed under "editPar" so the edit screen opens with its
					// data.
					intent.putExtra("editPar", item);
					startActivity(intent);
				}
			} else {
				ViewUtils.showShortToast(getString(R.string.checking_no_editing));
			}
		}
	}
}
