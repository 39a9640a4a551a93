/*
 * Shows one income or expense record passed in the intent and lets the user edit or delete it.
 * onCreate binds the views and calls populateDetail, which reads the record and type, requests the
 * record-type list for that type and fills the fields. When the type list arrives, onRequestStart
 * enables save, preselects the type whose id equals the record's detail type and fills the type
 * grid. Save validates and sends an update, and delete opens a confirmation dialog. A successful
 * update or delete sets the "fresh" preference to true and closes the screen.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.adapter.AccRecordTypeAdapter;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordUpdatePar;
import com.altenor.driver.param.AccRecordtypeListPar;
import com.altenor.driver.response.AccRecordCourecordMonthResponse;
import com.altenor.driver.response.AccRecordTypeListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;
import com.jock.pickerview.view.TimePickerView;

/**
 * 收支明细
 */
public class OutInDetailActivity extends BaseActivity {

	@BindView(R.id.gridView)
	GridView mGridViewId;

	@BindView(R.id.tv_time)
	TextView mTvOutTimeId;

	@BindView(R.id.tv_car)
	TextView mTvCarId;

	@BindView(R.id.et_input_mon)
	EditText mEtInputMId;

	@BindView(R.id.bt_save)
	Button mBtSaveId;

	@BindView(R.id.bt_delete)
	Button mBtnDelId;

	@BindView(R.id.et_remark)
	EditText mEtRemarkId;

	@BindView(R.id.tv_car_per)
	TextView mTvCarPerId;
	/**
	 * Static, so shared by all instances; it starts at 888, and onDestroy sets it to -1.
	 */
	public static int pendingRequest = 888;

	private int recordType;
	private TimePickerView timePicker;
	/**
	 * 选择的类型
	 */
	AccRecordTypeListResponse.ValueBean selectedType;
	/**
	 * 明细类型
	 */
	private int recordDetailType;

	/**
	 * Read from the intent in loadRecordType; the field fills and the update parameters all read
	 * from it.
	 */
	AccRecordCourecordMonthResponse.ValueBean.RecordsBean record;
	private Dialog deleteDialog;

	/**
	 * 验证支出输入
	 */
	private boolean validateOutInput(String input) {
		// Returns true when a check fails, which shows a toast and stops the save. It returns
		// false only when the amount, type and date are all present, and only the first failing
		// check is toasted.
		boolean validate = true;
		if (TextUtils.isEmpty(input)) {
			com.altenor.driver.util.ViewUtils.showShortToast(getString(R.string.input_out_m));
		} else if (selectedType == null) {
			com.altenor.driver.util.ViewUtils.showShortToast(getString(R.string.input_out_type));
		} else if (TextUtils.isEmpty(mTvOutTimeId.getText()
				.toString())) {
			ViewUtils.showShortToast(getString(R.string.sel_out_date));
		} else {
			validate = false;
		}
		return validate;
	}

	/**
	 * 验证收入输入
	 */
	private boolean validateInInput(String input) {
		// Same checks as the expense version with income messages; the date check uses
		// sel_out_date in both versions.
		boolean validate = true;
		if (TextUtils.isEmpty(input)) {
			ViewUtils.showShortToast(getString(R.string.input_in_m));
		} else if (selectedType == null) {
			ViewUtils.showShortToast(getString(R.string.input_in_type));
		} else if (TextUtils.isEmpty(mTvOutTimeId.getText()
				.toString())) {
			ViewUtils.showShortToast(getString(R.string.sel_out_date));
		} else {
			validate = false;
		}
		return validate;
	}

	/**
	 * 填充详情
	 */
	private void populateDetail() {
		// Must run first because it sets record and recordType, which every later line here reads.
		loadRecordType();
		if (recordType == CarBillFragment.requestIn) {
			setTitle(getString(R.string.in_detail));
		} else if (recordType == CarBillFragment.requestOut) {
			setTitle(getString(R.string.out_detail));
		}
		mTvOutTimeId.setText(record.recorddate);
		fillPrice();
		mEtRemarkId.setText(record.remarks);
		mTvCarPerId.setText(record.carselfname);
		// Plates, load and models are joined with six spaces between each.
		mTvCarId.setText(record.plates + "      "
				+ record.carload + "      " + record.models);
	}

	/**
	 * 填充价钱
	 */
	private void fillPrice() {
		String priceStr = record.price + "";
		mEtInputMId.setText(priceStr);
		// Puts the cursor at the end of the text; for example, price 12.5 gives "12.5" with the
		// cursor at 4.
		mEtInputMId.setSelection(priceStr.length());
	}

	/**
	 * 读取记录并请求记录类型列表
	 */
	private void loadRecordType() {
		// Defaults to 0 when the extra is missing, which matches neither requestIn nor requestOut and
		// leaves the title unset.
		recordType = getIntent().getIntExtra("type", 0);
		record = (AccRecordCourecordMonthResponse.ValueBean.RecordsBean) getIntent()
				.getSerializableExtra(CarBillFragment.outInDetailKey);
		// Kept so the type-list response can preselect the entry with this id.
		recordDetailType = record.detailtype;
		AccRecordtypeListPar regParams = new AccRecordtypeListPar();
		regParams.type = String
				.valueOf(recordType);
		HttpRequestHelper.request(regParams, ServiceMap.ACC_RECORDTYPE_LIST, this);
	}

	@Override
	public void onRequestStart(NetworkTask task) {
		super.onRequestStart(task);
		switch (task.serviceMap) {
			case ACC_RECORDTYPE_LIST:
				if (task.response.code == 100) {
					AccRecordTypeListResponse rsp = (AccRecordTypeListResponse) task.response;
					ViewUtils.enableButton(mBtSaveId);
					for (AccRecordTypeListResponse.ValueBean type : rsp.getValue()) {
						// The loop has no break, so if ids repeat the last match wins. If none
						// matches, selectedType stays null and save stops with the type message.
						if (type.id == recordDetailType) {
							selectedType = type;
						}
					}

					// 点击监听
					mGridViewId.setOnItemClickListener(new OutInTypeItemClickListener(this, rsp));

					mGridViewId
							.setAdapter(new AccRecordTypeAdapter(rsp
									.getValue()));
				}
				break;
			case ACC_RECORD_UPDATE:
				if(task.response.code == 100){
					ViewUtils.showShortToast(task.response.message);
					PrefsUtils.putValue("fresh", true);
					finish();
				}
				break;
			case ACC_RECORD_DEL:
				if(task.response.code == 100){
					// The confirmation dialog is closed only on code 100; on other codes it stays
					// open.
					DialogUtils.dismissDialog(deleteDialog);
					ViewUtils.showShortToast(task.response.message);
					PrefsUtils.putValue("fresh", true);
					finish();
				}

				break;

		}

	}

	@OnClick({R.id.tv_time, R.id.bt_delete, R.id.bt_save})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_save: // 保存
				String price = mEtInputMId.getText().toString();
				boolean validate;
				// Any type other than requestOut goes through the income check.
				if (recordType == CarBillFragment.requestOut) {
					validate = validateOutInput(price);
				} else {
					validate = validateInInput(price);
				}
				// True means a check failed, so nothing is sent.
				if (validate)
					return;

				AccRecordUpdatePar parm = new AccRecordUpdatePar();
				parm.recordId = record.id
						+ "";
				parm.type = String
						.valueOf(recordType);
				parm.price = price;
				// selectedType is non-null here because validation passed.
				parm.detailType = String
						.valueOf(selectedType.id);
				parm.recordDate = mTvOutTimeId
						.getText().toString();
				parm.remarks = mEtRemarkId
						.getText().toString();
				parm.carId = record.carid + "";

				HttpRequestHelper.request(parm, ServiceMap.ACC_RECORD_UPDATE, this);

				break;
			case R.id.tv_time: // 时间选择
				// A new picker is built on each tap and bound to mTvOutTimeId, the text that
				// validation and the update read.
				timePicker = ViewUtils.createPickerView(this);
				timePicker.show();

				CommonUtils.bindDatePicker(timePicker, mTvOutTimeId);
				break;
			case R.id.bt_delete: // 删除
				deleteDialog = com.altenor.driver.util.DialogUtils.showAlertDialog(this,
						getString(R.string.comfirm_delete), null, null);
				// Only the left button of the alert gets a listener here.
				deleteDialog.findViewById(R.id.bt_alert_left).setOnClickListener(new AccRecordDeleteClickListener(this));

				break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_out_in_detail);
		ButterKnife.bind(this);
		populateDetail();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mBtnDelId = null;
		mBtSaveId = null;
		DialogUtils.dismissDialog(deleteDialog);
		deleteDialog = null;
		mEtInputMId = null;
		timePicker = null;
		// Resets the shared static value for all instances.
		pendingRequest = -1;
		System.gc();

	}
}
