/*
 * Lets the driver split an order's remaining tonnage into rows, each pairing a car, a driver, a
 * take time and a load, shown through EditOrderAdapter. The adapter reports a tapped field to
 * onTagSelected, which remembers the row list, text view and index. It then opens the car picker
 * (request 0) or the driver picker (request 1), or for a weight change recomputes the ordered and
 * remaining totals. onActivityResult writes the pick into the remembered row. The grab button
 * validates every row, checks the total against the remaining tonnage and posts the rows as JSON
 * under UPLOAD_ORDER, and a success response closes the screen.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.altenor.driver.R;
import com.altenor.driver.adapter.EditOrderAdapter;
import com.altenor.driver.callback.OrderTagCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.UploadOrderParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.response.DriverListResponse;
import com.altenor.driver.response.EditOrderResponse;
import com.altenor.driver.response.RobNewOrderResponse;
import com.altenor.driver.util.SpanUtils;
import com.altenor.driver.util.StringUtil;
import com.altenor.driver.util.ViewUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderEditActivity extends BaseActivity implements OrderTagCallback {
	@BindView(R.id.from_address)
	TextView fromAddress;
	@BindView(R.id.to_address)
	TextView toAddress;
	@BindView(R.id.goods_type)
	TextView goodsType;
	@BindView(R.id.total_weight)
	TextView totalWeight;
	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.add_image)
	ImageView addImage;
	@BindView(R.id.btn_add)
	RelativeLayout btnAdd;
	@BindView(R.id.rest_weight)
	TextView restWeight;
	@BindView(R.id.order_weight)
	TextView orderWeight;
	@BindView(R.id.rob_order_btn)
	TextView robOrderBtn;
	/**
	 * Read from the "RobOrderItem" extra; initViews reads it without a null check, so the extra is
	 * required.
	 */
	private RobNewOrderResponse.ValueBean order;
	private EditOrderAdapter adapter;
	/**
	 * Rebuilt on each car pick from every row's car_id and passed to FreeCarSelectActivity under
	 * select_car_list.
	 */
	private List<Integer> selectedCarIds = new ArrayList<>();
	private List<Integer> selectedDriverIds = new ArrayList<>();
	/**
	 * selectedTextView, selectedIndex and tags are set together by onTagSelected and read by
	 * onActivityResult, so a picker result lands in the row that opened the picker.
	 */
	private TextView selectedTextView;
	private int selectedIndex;
	/**
	 * Null until the adapter first calls onTagSelected; buildOrderItemsJson iterates it, so
	 * submission uses the list the adapter last reported.
	 */
	private List<EditOrderResponse.OrderItemTag> tags;
	private List<EditOrderResponse.OrderItemTag> tagList = new ArrayList<>();
	private List<EditOrderResponse.OrderItem> orderItems = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_edit);
		ButterKnife.bind(this);
		setTitle(R.string.title_order_edit);

		order = (RobNewOrderResponse.ValueBean) getIntent().getSerializableExtra("RobOrderItem");
		initViews();
	}

	private void initViews() {
		fromAddress.setText(order.takecityname);
		toAddress.setText(order.dumpcityname);
		goodsType.setText(order.name);
		totalWeight.setText(SpanUtils.buildSizedText(String.valueOf(order.surpluston), "吨", getResources().getDimensionPixelSize(R.dimen.dp15)));
		restWeight.setText(getString(R.string.goods_ton, order.surpluston));
		tagList.clear();
		// The list starts with one row built from the car and driver prompt strings and two empty
		// strings.
		tagList.add(new EditOrderResponse.OrderItemTag(getString(R.string.select_order_car), getString(R.string.select_order_driver), "", ""));
		adapter = new EditOrderAdapter(this, tagList);
		adapter.setListener(this);
		listView.setDivider(null);
		listView.setAdapter(adapter);
	}


	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		switch (task.serviceMap) {
			case UPLOAD_ORDER:
				BaseResponse response = task.response;
				// Code 100 is success; any other code shows the server message and keeps the
				// screen open.
				if (response.code == 100) {
					ViewUtils.showShortToast(getString(R.string.order_upload_success));
					finish();
				} else {
					ViewUtils.showShortToast(task.response.message);
				}
				break;
		}
	}

	@Override
	public void onTagSelected(List<EditOrderResponse.OrderItemTag> tags, TextView textView, String type, int index) {
		this.tags = tags;
		this.selectedTextView = textView;
		this.selectedIndex = index;
		if (type.equals("car")) {  //车源
			selectedCarIds.clear();
			for (EditOrderResponse.OrderItemTag tag : tags) {
				selectedCarIds.add(Integer.valueOf(tag.car_id));
			}
			Intent intent = new Intent(this, FreeCarSelectActivity.class);
			intent.putExtra("select_car_list", (Serializable) selectedCarIds);
			intent.putExtra("select_car_tag", "order_edit");
			startActivityForResult(intent, 0);
		} else {
			if (type.equals("driver")) {   //司机
				selectedDriverIds.clear();
				for (EditOrderResponse.OrderItemTag tag : tags) {
					selectedDriverIds.add(Integer.valueOf(tag.driver_id));
				}
				Intent intent = new Intent(this, DriverSelectActivity.class);
				intent.putExtra("select_driver_list", (Serializable) selectedDriverIds);
				startActivityForResult(intent, 1);
			} else {                //重量
				// Sums grabton over the rows but stops at the first empty one, so later rows are
				// left out. Loads "10", "5.5", "" give 15.5, shown as 15.50, and with 30 tons
				// remaining the rest shows 14.50.
				double grabTotal = 0;
				for (EditOrderResponse.OrderItemTag tag : tags) {
					if (StringUtil.isEmpty(tag.grabton)) {
						break;
					}
					grabTotal += Double.parseDouble(tag.grabton);
				}
				// "#.00" always shows two decimals and no leading zero: 0.5 shows as ".50" and 0
				// as ".00". The point is a dot in every locale, so the grab button can parse it.
				orderWeight.setText(String.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(grabTotal)));
				restWeight.setText(String.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(order.surpluston - grabTotal)));
			}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("onActivityResult", "requestCode = " + requestCode + "  resultCode = " + resultCode + "  data = " + data);
		// Request codes match those given in onTagSelected: 0 for a car, 1 for a driver; a result
		// other than RESULT_OK changes nothing.
		if (requestCode == 0) {
			if (resultCode == Activity.RESULT_OK) {
				CarListResponse.ValueBean valueBean = (CarListResponse.ValueBean) data.getSerializableExtra("select_car_item");
				selectedTextView.setText(valueBean.getPlatesv());
				// carid holds the plate text used for display and validation, while car_id is the
				// id that buildOrderItemsJson sends.
				tags.get(selectedIndex).carid = valueBean.getPlatesv();
				tags.get(selectedIndex).car_id = valueBean.getId();
				// Picking a car also sets the row's load to that car's carload.
				tags.get(selectedIndex).grabton = "" + valueBean.getCarload();
				adapter.setItems(tags);

			}
		} else if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				DriverListResponse.ValueBean driver = (DriverListResponse.ValueBean) data.getSerializableExtra("select_driver_item");
				selectedTextView.setText(driver.realname);
				// As with cars, driverid keeps the shown name and driver_id the id used in the
				// JSON.
				tags.get(selectedIndex).driverid = driver.realname;
				tags.get(selectedIndex).driver_id = driver.id;
				adapter.setItems(tags);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressWarnings("unused")
	@OnClick({R.id.btn_add, R.id.rob_order_btn})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_add:
				// A row is added only when every row is complete, so at most the final row is
				// ever incomplete.
				if (validateLastTag()) {
					adapter.items.add(new EditOrderResponse.OrderItemTag(getString(R.string.select_order_car), getString(R.string.select_order_driver), "", ""));
					adapter.notifyDataSetChanged();
				}
				break;
			case R.id.rob_order_btn:
				if (validateLastTag()) {
					// The ordered total is read back from orderWeight's text and must not exceed
					// surpluston; 30.00 against 30 passes.
					if (Double.parseDouble(orderWeight.getText().toString()) <= order.surpluston) {
						UploadOrderParam param = new UploadOrderParam();
						// demandId carries the order id and invoices the rows as a JSON array.
						param.demandId = String.valueOf(order.id);
						param.invoices = buildOrderItemsJson();
						HttpRequestHelper.request(param, ServiceMap.UPLOAD_ORDER, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
					} else {
						ViewUtils.showShortToast(getString(R.string.total_weight_check));
					}
				}
				break;
		}
	}

	private String buildOrderItemsJson() {
		// Cleared first so a repeated submit does not send the rows of an earlier attempt twice.
		orderItems.clear();
		for (EditOrderResponse.OrderItemTag tag : tags) {
			EditOrderResponse.OrderItem orderItem = new EditOrderResponse.OrderItem();
			orderItem.carid = tag.car_id;
			orderItem.driverid = tag.driver_id;
			orderItem.taketime = tag.taketime;
			// validateLastTag has already required a non-empty load above zero for every adapter
			// row before this runs.
			orderItem.grabton = Double.parseDouble(tag.grabton);
			orderItems.add(orderItem);
		}
		return JSON.toJSONString(orderItems);
	}

	/**
	 * Checks every row, the last one included, in order: car, driver, time, load present, load
	 * above zero. The first failure shows its toast and returns false.
	 */
	private boolean validateLastTag() {
		boolean flag = true;
		for (int i = 0; i < adapter.getCount() && flag; i++) {
			EditOrderResponse.OrderItemTag tag = (EditOrderResponse.OrderItemTag) adapter.getItem(i);
			// A row whose text still starts with the R.string.select text counts as not chosen; a
			// pick replaces it with a plate or a name.
			if (tag.carid.startsWith(getString(R.string.select))) {
				ViewUtils.showShortToast(getString(R.string.select_car));
				flag = false;
			} else if (tag.driverid.startsWith(getString(R.string.select))) {
				ViewUtils.showShortToast(getString(R.string.select_driver));
				flag = false;
			} else if (StringUtil.isEmpty(tag.taketime)) {
				ViewUtils.showShortToast(getString(R.string.select_time));
				flag = false;
			} else if (StringUtil.isEmpty(tag.grabton)) {
				ViewUtils.showShortToast(getString(R.string.input_load_null));
				flag = false;
			} else if (Double.parseDouble(tag.grabton) <= 0) {
				ViewUtils.showShortToast(getString(R.string.input_load));
				flag = false;
			}
		}
		return flag;
	}
}
