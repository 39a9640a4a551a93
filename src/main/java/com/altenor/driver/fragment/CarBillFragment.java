/*
 * Shows a car owner's account records as a pull-to-refresh list, under a header with this month's
 * expense and income totals and buttons for the account, income and expense screens. buildRequest
 * asks for ACC_RECORD_COURECORD_MONTH. When a reply with code 100 is handled, onRequestStart
 * writes the two totals into the header and reveals its month block. Header buttons and row taps
 * open other activities for a result, using 1 for income and 2 for expense as both request code
 * and extra value. A "fresh" preference flag makes onResume reload the list once.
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
import com.altenor.driver.activity.SelectCarActivity;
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
 * 车主课记录
 */

public class CarBillFragment extends ClickablePullToRefreshListFragment implements View.OnClickListener {
	/**
	 * Intent extra key under which the tapped record is passed to the detail screen.
	 */
	public static String outInDetailKey = "outInDetail";

	/**
	 * Request code and extra value for the expense side; a record whose type equals 2 counts as
	 * expense.
	 */
	public static int requestOut = 2;

	/**
	 * Request code and extra value for the income side; any record type other than 2 is treated as
	 * income.
	 */
	public static int requestIn = 1;

	public static String carIdKey = "carId";

	public static String carNumKey = "carNum";
	/**
	 * Set by ensureAttached and written to by onRequestStart, so the header must be built before
	 * the month reply is handled.
	 */
	private View headerView;
	private AccountRecordAdapter adapter;
	private AccRecordCourecordMonthResponse monthResponse;

	@Override
	protected ListDataAdapter<?> getCallback()
	{
		// Built once and kept, so every call returns the same adapter.
		if (adapter == null) {
			adapter = new AccountRecordAdapter(getActivity());
		}
		return adapter;
	}

	@Override
	public void onRequestStart(NetworkTask request) {
		super.onRequestStart(request);
		switch (request.serviceMap) {
			case ACC_RECORD_COURECORD_MONTH:
				BaseResponse response = request.response;
				// Only code 100 fills the header; any other code leaves the month block as it was.
				if (response.code == 100) {
					monthResponse = (AccRecordCourecordMonthResponse) request.response;
					((TextView) headerView.findViewById(R.id.tv_out_m)).setText(monthResponse == null ? "" : "-" + monthResponse.value.couexpend);
					((TextView) headerView.findViewById(R.id.tv_in_m)).setText(monthResponse == null ? "" : "+" + monthResponse.value.couincome);
					// The month block stays hidden until a successful reply; an expend of 30 and
					// an income of 50 show as -30 and +50.
					ViewUtils.showView(headerView.findViewById(R.id.ll_cur_month_bill));
				}
				break;
		}
	}

	@Override
	protected View ensureAttached() {
		View  header;
		// Inflated with the application context and no parent; the same view is kept in headerView
		// and returned as the list header.
		headerView = header = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.head_account, null);
		header.findViewById(R.id.tv_my_account).setOnClickListener(this);
		header.findViewById(R.id.tv_in).setOnClickListener(this);
		header.findViewById(R.id.tv_out).setOnClickListener(this);
		((TextView) header.findViewById(R.id.tv_title_date)).setText(DateUtils.formatDate(new Date(), new SimpleDateFormat("yyyy年MM月")));
		// The title set above shows the current year and month in the yyyy年MM月 pattern, fixed at
		// the moment the header is built.
		return header;
	}

	@Override
	public ProductListWrapperParam buildRequest()
	{
		ProductListWrapperParam param = new ProductListWrapperParam();
		param.productListParam = new AccRecordCourecordMonthPar();
		param.serviceMap = ServiceMap.ACC_RECORD_COURECORD_MONTH;
		return param;
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_my_account:
				startActivity(new Intent(getActivity(), AccountCarActivity.class));
				break;
			case R.id.tv_in:
				//跳转至入账页面
				Intent intent = new Intent(getActivity(), SelectCarActivity.class);
				// The extra key "in" carries 1, and the same 1 is the request code.
				intent.putExtra("in", requestIn);
				startActivityForResult(intent, requestIn);
				break;
			case R.id.tv_out:
				intent = new Intent(getActivity(), SelectCarActivity.class);
				intent.putExtra("out", requestOut);
				startActivityForResult(intent, requestOut);
				break;
		}
	}

	// 每一项条目点击
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 入/出账列表
		Intent in = CommonUtils.createIntent(getActivity(), OutInDetailActivity.class);
		// The list position is shifted down by two to reach the adapter index, so a tap on list
		// position 2 reads adapter item 0.
		AccRecordCourecordMonthResponse.ValueBean.RecordsBean item = (AccRecordCourecordMonthResponse.ValueBean.RecordsBean) adapter.getItem(position - 2);
		in.putExtra(outInDetailKey, item);
		// Type 2 opens the detail as expense with request code 2; every other type opens it as
		// income with code 1.
		if (requestOut == item.type) {
			in.putExtra("type", requestOut);
			startActivityForResult(in, requestOut);
		} else {
			in.putExtra("type", requestIn);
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
