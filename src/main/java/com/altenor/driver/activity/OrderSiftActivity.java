/*
 * Lets the driver choose a goods category, a load date and an unload date as filter values, and
 * saves them to preferences. onCreate binds the views and calls initFields, which starts the
 * category-list request and fills the three text views from earlier saved values. onRequestStart
 * receives the category response and keeps the response, its value list and a name list in the
 * same order; the goods-type dialog is built from these. The date rows open a year-month-day
 * picker bound to their text view. The complete button writes every choice back and closes the
 * screen.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CategoryListParam;
import com.altenor.driver.response.CategoryListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.StringUtil;
import com.altenor.driver.util.ViewUtils;
import com.jock.pickerview.view.TimePickerView;
import com.jock.pickerview.view.TimePickerView.Type;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单筛选界面
 */
public class OrderSiftActivity extends BaseActivity {
	@BindView(R.id.sift_goods_type)
	LinearLayout siftGoodsType;
	@BindView(R.id.sift_load_time)
	LinearLayout siftLoadTime;
	@BindView(R.id.sift_unload_time)
	LinearLayout siftUnloadTime;
	@BindView(R.id.edit_goods_type)
	TextView editGoodsType;
	@BindView(R.id.edit_load_time)
	TextView editLoadTime;
	@BindView(R.id.edit_unload_time)
	TextView editUnloadTime;
	@BindView(R.id.btn_complete)
	Button btnComplete;

	/**
	 * Replaced with a new dialog each time the goods-type row is tapped.
	 */
	Dialog goodsTypeDialog;
	/**
	 * Index-aligned with categoryNames: position i in the dialog's names is categoryValues.get(i).
	 */
	private List<CategoryListResponse.ValueBean> categoryValues;
	private List<String> categoryNames;
	/**
	 * Stays null until the category task returns; showGoodsTypeDialog and createCategoryDialog
	 * depend on it.
	 */
	private CategoryListResponse categoryResponse;
	String sortText = "";

	/* 获取页面变量 */
	private void initFields() {
		// 获取商品类型
		HttpRequestHelper.request(new CategoryListParam(), ServiceMap.CATEGORY_LIST,
				OrderSiftActivity.this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});

		// Each saved value replaces the view text only when non-empty, so otherwise the layout's
		// own text stays.
		String type = (String) PrefsUtils.getValue("goods_type",
				new String());
		if (!StringUtil.isEmpty(type)) {
			editGoodsType.setText(type);
		}
		String loadGoods = (String) PrefsUtils.getValue("load_goods_time",
				new String());
		if (!StringUtil.isEmpty(loadGoods)) {
			editLoadTime.setText(loadGoods);
		}
		String unloadGoods = (String) PrefsUtils.getValue(
				"unload_goods_time", new String());
		if (!StringUtil.isEmpty(unloadGoods)) {
			editUnloadTime.setText(unloadGoods);
		}
	}

	private void showGoodsTypeDialog() {

		// Nothing opens before the category response has arrived.
		if (categoryResponse == null) {
			return;
		}
		// createCategoryDialog returns null when the response code is not 100, so listeners are
		// attached only to a dialog that was built.
		goodsTypeDialog = createCategoryDialog(getString(R.string.select_goods_type),
				categoryNames);
		if (goodsTypeDialog != null) {
			goodsTypeDialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new GoodsTypeConfirmClickListener(this));
			goodsTypeDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new GoodsTypeClearClickListener(this));
		}

	}

	private Dialog createCategoryDialog(String title,
										List<String> datas) {
		Dialog dialog = null;
		// Code 100 is the success code, as in onRequestStart; on any other code the server message
		// is toasted and null is returned.
		if (categoryResponse.code == 100) {
			dialog = DialogUtils.showSelectDialog(this, title, datas);
			GridView grid = (GridView) dialog.findViewById(R.id.gridView);
			// The grid listener gets the same names list the dialog shows, so a clicked position
			// maps to a name.
			grid.setOnItemClickListener(new GoodsTypeItemClickListener(this, datas));
		} else {
			ViewUtils.showShortToast(categoryResponse.message);
		}
		return dialog;
	}

	private void cacheCategoryNames(List<CategoryListResponse.ValueBean> categoryValues) {
		// Builds a new list on each successful response rather than appending, so names never
		// duplicate across responses.
		categoryNames = new ArrayList<String>();
		for (CategoryListResponse.ValueBean dto : categoryValues) {
			categoryNames.add(dto.name);
		}
	}

	@OnClick({R.id.sift_goods_type, R.id.sift_load_time, R.id.sift_unload_time, R.id.btn_complete})
	public void onClick(View v) {
		// A new picker starting at today's date with cyclic wheels is built on every click,
		// including the goods-type and complete clicks.
		TimePickerView pvTime = null;
		if (pvTime == null) {
			pvTime = new TimePickerView(this, Type.YEAR_MONTH_DAY);
		}
		pvTime.setTime(new Date());
		pvTime.setCyclic(true);
		pvTime.setCancelable(true);
		switch (v.getId()) {
			case R.id.btn_complete:
				PrefsUtils.putValue("goods_type", String
						.valueOf(editGoodsType.getText()));
				// The id is looked up by the shown name; for example, text that matches no
				// category, or a list that never loaded, stores "0".
				PrefsUtils.putValue("goods_type_id", String
						.valueOf(findCategoryId(String.valueOf(editGoodsType
								.getText()))));
				PrefsUtils.putValue("load_goods_time",
						editLoadTime.getText());
				PrefsUtils.putValue("unload_goods_time",
						editUnloadTime.getText());
				ViewUtils.showShortToast(getString(R.string.save_success));
				finish();
				break;
			case R.id.sift_goods_type:
				showGoodsTypeDialog();
				break;
			case R.id.sift_load_time:
				pvTime.show();
				// The picker is shown first and then bound, so the date chosen is written into
				// editLoadTime.
				CommonUtils.bindDatePicker(pvTime, editLoadTime);

				break;
			case R.id.sift_unload_time:
				pvTime.show();
				CommonUtils.bindDatePicker(pvTime, editUnloadTime);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_sift);
		ButterKnife.bind(this);
		setTitle(R.string.title_order_sift);
		initFields();
	}

	/**
	 * Linear scan in which the first entry whose name equals cateName wins. It returns 0 when
	 * there is no match or when categoryValues is null.
	 */
	private int findCategoryId(String cateName) {
		if (categoryValues != null) {
			for (CategoryListResponse.ValueBean dto : categoryValues) {
				if (cateName.equals(dto.name)) {
					return dto.id;
				}
			}
		}
		return 0;
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		switch (task.serviceMap) {
			case CATEGORY_LIST:
				// The response is kept even on failure, so a later tap on the goods-type row
				// toasts the server message again instead of opening a dialog.
				categoryResponse = (CategoryListResponse) task.response;
				if (categoryResponse.code == 100) {
					categoryValues = categoryResponse.value;
					cacheCategoryNames(categoryValues);
				} else {
					ViewUtils.showShortToast(categoryResponse.message);
				}

				break;

		}
	}
}
