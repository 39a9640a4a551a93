/*
 * Shows a driver's bill records as a pull-to-refresh list, under a header with this month's
 * expense and income totals and buttons for the account, income and expense screens. buildRequest
 * asks for ACC_RECORD_COURECORD_MONTH for the employee id held in ToolFragment. A reply with code
 * 100 fills the header totals in onRequestStart. Buttons and row taps open other activities for a
 * result, with 1 for income and 2 for expense, and a "fresh" preference flag makes onResume reload
 * the list once.
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.activity.AccountCarActivity;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.activity.OutInDetailActivity;
import com.altenor.driver.activity.SelCarDriverActivity;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordCourecordMonthPar;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.AccRecordCourecordMonthResponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DateUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 司机账单的入账和出账列表
 */

public class DriverBillFragment extends ClickablePullToRefreshListFragment implements View.OnClickListener {
	public static String outInDetailKey = "outInDetail";
	/**
	 * Extra key for the account screen; the key string itself is also sent as the value.
	 */
	public static String driverKey = "driver";

	public static int requestOut = 2;

	public static int requestIn = 1;

	public static String carNumKey = "carNum";

	public static String carIdKey = "carId";
	public static String driverEmpIdsKey = "driverempidsId";
	/**
	 * Set by ensureAttached and written to by onRequestStart when the month totals arrive.
	 */
	private View headerView;
	private AccountListAdapter adapter;
	private AccRecordCourecordMonthResponse monthResponse;

	@Override
	protected ListDataAdapter<?> getCallback()
	{
		if (adapter == null) {
			adapter = new AccountListAdapter(getActivity());
		}
		return adapter;
	}

	@Override
	public void onRequestStart(NetworkTask request) {
		super.onRequestStart(request);
		switch (request.serviceMap) {
			case ACC_RECORD_COURECORD_MONTH:
				BaseResponse response = request.response;
				// Only code 100 fills the header; the month block stays hidden until then, and an
				// expend of 30 with an income of 50 shows as -30 and +50.
				if (response.code == 100) {

					monthResponse = (AccRecordCourecordMonthResponse) request.response;
					((TextView) headerView.findViewById(R.id.tv_out_m)).setText(monthResponse == null ? "" : "-" + monthResponse.value.couexpend);
					((TextView) headerView.findViewById(R.id.tv_in_m)).setText(monthResponse == null ? "" : "+" + monthResponse.value.couincome);
					ViewUtils.showView(headerView.findViewById(R.id.ll_cur_month_bill));
				}
				break;
		}
	}

	@Override
	protected View ensureAttached() {
		View header;
		// Inflated with the application context and no parent; the same view is kept in headerView
		// and returned as the list header.
		headerView = header = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.head_account, null);
		header.findViewById(R.id.tv_my_account).setOnClickListener(this);
		header.findViewById(R.id.tv_in).setOnClickListener(this);
		header.findViewById(R.id.tv_out).setOnClickListener(this);
		((TextView) header.findViewById(R.id.tv_title_date)).setText(DateUtils.formatDate(new Date(), new SimpleDateFormat("yyyy年MM月")));
		return header;
	}


	@Override
	public ProductListWrapperParam buildRequest()
	{
		ProductListWrapperParam param = new ProductListWrapperParam();
		AccRecordCourecordMonthPar p = new AccRecordCourecordMonthPar();
		// Reads whatever ToolFragment.employeeId holds when the request is built and sends it as a
		// string, so 42 is sent as "42".
		p.driverEmpIds = ToolFragment.employeeId + "";
		param.productListParam = p;
		param.serviceMap = ServiceMap.ACC_RECORD_COURECORD_MONTH;
		return param;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_my_account:
				//跳转至我的账户页面
				Intent in = new Intent(getActivity(), AccountCarActivity.class);
				// Unlike the car-owner bill, the account screen also gets the driverKey extra.
				in.putExtra(driverKey, driverKey);
				startActivity(in);
				break;
			case R.id.tv_in:
				//跳转至入账页面

				in = new Intent(getActivity(), SelCarDriverActivity.class);
				// Driver income and expense go through SelCarDriverActivity instead of
				// SelectCarActivity; the extra key "in" carries 1, which is also the request code.
				in.putExtra("in", requestIn);
				startActivityForResult(in, requestIn);
				break;
			case R.id.tv_out:
				//跳转至出账页面
				in = new Intent(getActivity(), SelCarDriverActivity.class);
				in.putExtra("out", requestOut);
				startActivityForResult(in, requestOut);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 进入详情界面
		Intent in = CommonUtils.createIntent(getActivity(), OutInDetailActivity.class);
		// The list position is shifted down by two to reach the adapter index, so list position 2
		// reads adapter item 0.
		AccRecordCourecordMonthResponse.ValueBean.RecordsBean item = (AccRecordCourecordMonthResponse.ValueBean.RecordsBean) adapter.getItem(position - 2);
		in.putExtra(outInDetailKey, item);
		if (requestOut == item.type) {
			// Uses CarBillFragment's codes, which hold the same values 2 and 1 as this class's
			// own, so the detail screen sees the same type numbers from both bills.
			in.putExtra("type", CarBillFragment.requestOut);
			startActivityForResult(in, requestOut);
		} else {
			in.putExtra("type", CarBillFragment.requestIn);
			startActivityForResult(in, requestIn);
		}
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// When the "fresh" flag is present the list reloads and the flag is removed, so one
		// setting of the flag causes only one reload.
		boolean fresh = PrefsUtils.getFlag("fresh");
		if (fresh) {
			refresh(true);
			PrefsUtils.removePref(getContext(), "fresh");
		}
	}
}
