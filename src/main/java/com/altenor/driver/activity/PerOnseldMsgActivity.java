/*
 * Shows the state of the user's basic info and driver info and opens an editing screen for each.
 * onCreate sets the layout, and initViews finds the two state views, attaches the row listeners
 * and requests the employee detail. onRequestStart stores the self and driver parts of a code-100
 * response and sets each state's text and color. Both rows start their child screen with the same
 * request code, and an OK result from either reloads the detail.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeeDetailParam;
import com.altenor.driver.response.EmployeeDetailResponse;
import com.altenor.driver.util.PrefsUtils;

/**
 * 个人账户信息
 */
public class PerOnseldMsgActivity extends BaseActivity implements View.OnClickListener {


	/**
	 * Intent extra keys used when onClick starts the child screens.
	 */
	static String driverStateExtra = "driverState";
	static String basicStateExtra = "basicState";

	private TextView basicStateView;

	private TextView driverStateView;


	/**
	 * One code is shared by both child screens, so onActivityResult cannot tell which one
	 * returned; either one triggers a reload.
	 */
	private int requestCode = 1996;
	private EmployeeDetailResponse.ValueBean.DriverBean driverInfo;
	private EmployeeDetailResponse.SelfBean selfInfo;


	/**
	 * States 1 and 2 both use c_2db85b and state 4 uses c_f56740; any other state keeps the view's
	 * current color. selfInfo must be non-null.
	 */
	private void applySelfStateColor(TextView view,
									 EmployeeDetailResponse.SelfBean selfInfo) {
		if (selfInfo.state == 1) {
			view.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_2db85b));
		} else if (selfInfo.state == 2) {
			view.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_2db85b));
		} else if (selfInfo.state == 4) {
			view.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_f56740));
		}


	}

	/* 加载资料 */
	private void initViews() {

		this.setTitle(R.string.per_msg);
		basicStateView= (TextView) this.findViewById(R.id.tv_basic_msg_state);
		driverStateView= (TextView) this.findViewById(R.id.tv_driver_msg_state);


		bindClickListeners();
		loadDetail();
	}

	private void loadDetail() {
		HttpRequestHelper.request(new EmployeeDetailParam(), ServiceMap.EMPLOYEE_DETAIL, this, "获取中...");
	}

	/**
	 * @方法名： bindClickListeners
	 * @功能： 绑定事件
	 */
	private void bindClickListeners() {
		// 基本信息
		findViewById(R.id.ll_basic_info).setOnClickListener(this);
		// 司机资料
		findViewById(R.id.ll_per_driver_info).setOnClickListener(this);
	}

	public void applyDriverStateColor(TextView driverValue,
									  EmployeeDetailResponse.ValueBean.DriverBean me) {

		// A null driver means no driver record: the text turns c_919191, and onRequestStart sets
		// it to no_add.
		if (me == null) {
			driverValue.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_919191));
		} else {
			if (me.state == 1) {
				driverValue.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_2db85b));
			} else if (me.state == 2) {
				driverValue.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_2db85b));
			} else if (me.state == 4) {
				driverValue.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.c_f56740));
			}
		}
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		// 个人信息
		switch (task.serviceMap) {
			case EMPLOYEE_DETAIL:// 个人信息
				EmployeeDetailResponse response = (EmployeeDetailResponse) task.response;
				// Only code 100 updates the views; other codes leave them unchanged.
				if (response.code == 100) {
					selfInfo = response.value.self;
					driverInfo = response.value.driver;

					applySelfStateColor(basicStateView, selfInfo);
					basicStateView.setText(selfInfo.statev);
					applyDriverStateColor(driverStateView, driverInfo);

					driverStateView.setText(driverInfo == null ? getString(R.string.no_add) :
							driverInfo.statev);
				}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			loadDetail();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		/* 个人资料 */
		switch (v.getId()) {
			case R.id.ll_basic_info:
				intent = new Intent(this, OnselfMsgEActivity.class);
				// selfInfo is still null if the row is tapped before the detail response arrives.
				intent.putExtra(basicStateExtra, selfInfo);
				startActivityForResult(intent, requestCode);
				break;
			case R.id.ll_per_driver_info:
				intent = new Intent(this, SubmitDriverMsgEditingActivity.class);
				// With no driver record this passes state 0 and stores empty strings; the id and
				// license picture go through preferences, not the intent.
				intent.putExtra(driverStateExtra, driverInfo == null ? 0 : driverInfo.state);
				PrefsUtils.putValue("driverId", driverInfo == null ? "" : driverInfo.id);
				PrefsUtils.putValue("driverImage", driverInfo == null ? "" : driverInfo.licensepic);
				this.startActivityForResult(intent, requestCode);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_per_onseld_msg);

		initViews();
	}

}
