/*
 * Shows one freight order passed in the intent and lets the driver start grabbing it. onCreate
 * reads the order, and fillOrderDetail fills every label, including a day, hour and minute
 * countdown to the end of the last unloading day. Tapping the grab button fetches the employee
 * details and stores them in PrefsUtils. It then reads the stored car and driver counts:
 * OrderEditActivity opens with the same order only when all four are above zero. Otherwise a toast
 * or an alert dialog appears, and the dialog's left button leads to a setup screen through
 * onClick(View).
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeeDetailParam;
import com.altenor.driver.response.EmployeeDetailResponse;
import com.altenor.driver.response.RobNewOrderResponse;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.SpanUtils;
import com.altenor.driver.util.ViewUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements View.OnClickListener only for the alert dialog's left button; the grab button is
 * wired separately to the no-argument onClick.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.day)
	TextView day;
	@BindView(R.id.hour)
	TextView hour;
	@BindView(R.id.minute)
	TextView minute;
	@BindView(R.id.rob_order_btn)
	TextView robOrderBtn;
	@BindView(R.id.detail_timed_layout)
	LinearLayout detailTimedLayout;
	@BindView(R.id.goods_type)
	TextView goodsType;
	@BindView(R.id.goods_name)
	TextView goodsName;
	@BindView(R.id.goods_total_num)
	TextView goodsTotalNum;
	@BindView(R.id.goods_rest_num)
	TextView goodsRestNum;
	@BindView(R.id.detail_goods_layout)
	LinearLayout detailGoodsLayout;
	@BindView(R.id.balance_price)
	TextView balancePrice;
	@BindView(R.id.goods_price)
	TextView goodsPrice;
	@BindView(R.id.loss_percent)
	TextView lossPercent;
	@BindView(R.id.balance_style)
	TextView balanceStyle;
	@BindView(R.id.balance_mark)
	TextView balanceMark;
	@BindView(R.id.lod_place)
	TextView lodPlace;
	@BindView(R.id.lod_time)
	TextView lodTime;
	@BindView(R.id.unlod_place)
	TextView unlodPlace;
	@BindView(R.id.unlod_time)
	TextView unlodTime;
	@BindView(R.id.company_name)
	TextView companyName;
	@BindView(R.id.company_phone)
	TextView companyPhone;
	@BindView(R.id.balance_marks)
	TextView balanceMarks;
	@BindView(R.id.other_marks)
	TextView otherMarks;

	/**
	 * Read from the "RobOrderItem" extra and passed unchanged to OrderEditActivity.
	 */
	private RobNewOrderResponse.ValueBean order;
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		setTitle(R.string.title_task_detail);
		ButterKnife.bind(this);
		// May be null, in which case the labels keep their layout text.
		order = (RobNewOrderResponse.ValueBean) getIntent().getSerializableExtra("RobOrderItem");

		String showType = getIntent().getStringExtra("CarOwnerOrderDetail");
		// When the caller passes the value "CarOwnerOrderDetail" under the key of the same name,
		// the countdown block is hidden.
		if ("CarOwnerOrderDetail".equals(showType)) {
			detailTimedLayout.setVisibility(View.GONE);
		}

		if (order != null) {
			fillOrderDetail(order);
		}
	}

	private void fillOrderDetail(RobNewOrderResponse.ValueBean order) {

		try {
			if (order.enddumptime != null) {
				// Only the date part of enddumptime is kept and 23:59:59 is appended, so the
				// countdown runs to the last second of that day. A value without a parsable date
				// throws, and the empty catch below leaves the countdown views unchanged.
				Date date = dateFormat.parse(order.enddumptime.split(" ")[0] + " 23:59:59");
				Date curDate = new Date(System.currentTimeMillis());
				//获取时间差
				long diff = date.getTime() - curDate.getTime();

				// Integer division splits the gap into whole units. For diff = 90,061,000 ms, days
				// = 1; the remaining 3,661,000 ms give hours = 1, and the last 61,000 ms give
				// minutes = 1. Once the deadline has passed, diff is negative and the parts come
				// out zero or negative.
				long days = diff / (1000 * 60 * 60 * 24);

				long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
				long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

				day.setText("" + days);
				hour.setText("" + hours);
				minute.setText("" + minutes);
			}
		} catch (Exception e) {

		}

		DecimalFormat df = new DecimalFormat("0.###");

		goodsType.setText(order.categoryname == null ? "" : order.categoryname);
		goodsName.setText(order.name == null ? "" : order.name);
		goodsTotalNum.setText(getString(R.string.goods_ton, String.valueOf(order.ton)));

		goodsRestNum.setText(SpanUtils.buildSizedText(String.valueOf(order.surpluston), "吨", getResources().getDimensionPixelSize(R.dimen.dp15)));
		balancePrice.setText(SpanUtils.buildSizedText(String.valueOf(order.budget) + "元", "/吨", getResources().getDimensionPixelSize(R.dimen.dp15)));
		goodsPrice.setText(SpanUtils.buildSizedText(String.valueOf(order.goodsprice) + "元", "/吨", getResources().getDimensionPixelSize(R.dimen.dp15)));
		// A value with no fraction goes through String.valueOf; any other is rounded by df to at
		// most three decimals, for example 2.12345 to 2.123.
		if (order.threshold % 1d == 0d) {
			lossPercent.setText(getString(R.string.percent, String.valueOf(order.threshold)));
		} else {
			lossPercent.setText(getString(R.string.percent, df.format(order.threshold)));
		}
		balanceStyle.setText(order.settletypev == null ? "" : order.settletypev);
		balanceMark.setText(order.settleremark == null ? "" : order.settleremark);
		// Only takeaddress is checked for null; the city name is prefixed as it is.
		lodPlace.setText(order.takeaddress == null ? "" : order.takecityname + order.takeaddress);
		if (order.begtaketime != null && order.endtaketime != null) {
			// split(" ")[0] keeps the text before the first space, so the range shows dates
			// without times.
			lodTime.setText(getString(R.string.rob_order_detail_time, order.begtaketime.split(" ")[0], order.endtaketime.split(" ")[0]));
		} else {
			lodTime.setText("");
		}
		unlodPlace.setText(order.dumpaddress == null ? "" : order.dumpcityname + order.dumpaddress);
		if (order.begdumptime != null && order.enddumptime != null) {
			unlodTime.setText(getString(R.string.rob_order_detail_time, order.begdumptime.split(" ")[0], order.enddumptime.split(" ")[0]));
		} else {
			unlodTime.setText("");
		}

		companyName.setText(order.companyname == null ? "" : order.companyname);
		companyPhone.setText(order.phone == null ? "" : order.phone);
		balanceMarks.setText(order.settleremark == null ? "" : order.settleremark);
		otherMarks.setText(order.remark == null ? "无" : order.remark);


	}


	@SuppressWarnings("unused")
	@OnClick({R.id.rob_order_btn})
	public void onClick() {
		// The result arrives in onRequestStart under EMPLOYEE_DETAIL.
		HttpRequestHelper.request(new EmployeeDetailParam(), ServiceMap.EMPLOYEE_DETAIL, this, "获取中...", new int[0]);
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		switch (task.serviceMap) {
			case EMPLOYEE_DETAIL:
				EmployeeDetailResponse instance = (EmployeeDetailResponse) task.response;
				// Code 100 marks success, and only then are the eight employee values written to
				// PrefsUtils.
				if (instance.code == 100) {
					EmployeeDetailResponse.ValueBean valueBean = instance.getValue();
					PrefsUtils.putValue("isvisitor", valueBean.isvisitor);
					PrefsUtils.putValue("iscarowner", valueBean.iscarowner);
					PrefsUtils.putValue("isdriver", valueBean.isdriver);
					PrefsUtils.putValue("phone", valueBean.phone);
					PrefsUtils.putValue("avalcar", valueBean.avalcar);
					PrefsUtils.putValue("freecar", valueBean.freecar);
					PrefsUtils.putValue("avaldriver", valueBean.avaldriver);
					PrefsUtils.putValue("freedriver", valueBean.freedriver);


				} else {
					ViewUtils.showShortToast(instance.message);
				}
				// The checks below read PrefsUtils rather than the response, so after a failed
				// response the values stored earlier, or the default 0, decide. They run in the
				// order car, driver, free car, free driver, and the first one not above zero picks
				// the message.
				if ((int) PrefsUtils.getValue("avalcar", 0) > 0) {
					if ((int) PrefsUtils.getValue("avaldriver", 0) > 0) {
						if ((int) PrefsUtils.getValue("freecar", 0) > 0) {
							if ((int) PrefsUtils.getValue("freedriver", 0) > 0) {
								Intent intent = new Intent(this, OrderEditActivity.class);
								intent.putExtra("RobOrderItem", order);
								startActivity(intent);
							} else {
								ViewUtils.showShortToast(getString(R.string.no_free_driver));
							}
						} else {
							ViewUtils.showShortToast(getString(R.string.no_free_car));
						}
					} else {
						// No driver: the left button is routed to onClick(View), which sees
						// avalcar above zero and opens SubmitDriverMsgListActivity.
						dialog = DialogUtils.showAlertDialog(this, BaseApplication.getInstance().getString(R.string.no_driver), BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
						dialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
					}
				} else {
					// No car: the left button leads to onClick(View), which finds avalcar not
					// above zero and opens CarCheckActivity.
					dialog = DialogUtils.showAlertDialog(this, BaseApplication.getInstance().getString(R.string.no_car), BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
					dialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
				}
				break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_alert_left:
				// The dialog field holds the latest dialog shown by onRequestStart, and it is
				// dismissed before the next screen opens.
				DialogUtils.dismissDialog(dialog);
				// avalcar tells the two dialogs apart, since that value chose between them.
				if ((int) PrefsUtils.getValue("avalcar", 0) > 0) {
					startActivity(new Intent(this, SubmitDriverMsgListActivity.class));
				} else {
					startActivity(new Intent(this, CarCheckActivity.class));
				}
				break;

		}

	}
}
