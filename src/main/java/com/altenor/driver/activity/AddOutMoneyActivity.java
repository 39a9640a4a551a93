/*
 * Adds a single expense or income record for one car. The intent supplies the bill type and the
 * chosen car, which comes in one of two shapes. The activity first fetches the record types for
 * that bill type and keeps the save button disabled until they load with code 100. Saving checks
 * the amount, type and date and then posts the record. On success it closes the car selection
 * screens, sets the shared "fresh" flag and finishes.
 */
package com.altenor.driver.activity;

import android.content.Intent;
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
import com.altenor.driver.fragment.ToolFragment;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordAddPar;
import com.altenor.driver.param.AccRecordtypeListPar;
import com.altenor.driver.response.AccRecordTypeListResponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CarEmployerscarReponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;
import com.jock.pickerview.view.TimePickerView;

public class AddOutMoneyActivity extends BaseActivity {

    @BindView(R.id.et_input_m)
    EditText mEtMoneyId;

    @BindView(R.id.et_remark)
    EditText mEtRemarkId;

    @BindView(R.id.tv_out_time)
    TextView mTvOutTimeId;

    @BindView(R.id.tv_car_per)
    TextView mTvCarPerId;

    @BindView(R.id.tv_car)
    TextView mTvCarId;

    @BindView(R.id.bt_save)
    Button mBtSaveId;

    @BindView(R.id.gridView)
    GridView mGView;

    private TimePickerView timePicker;

    /**
     * Bill type from the intent's "type" extra (default 0); requestOut selects expense wording and
     * validation, and every other value is treated as income.
     */
    private int billType;

    /**
     * Exactly one of selectedCar and selectedCarEmployer is filled by loadIntentData, depending on
     * the "sel_car_driver" flag; the display and save code pick whichever is non-null.
     */
    private CarListResponse.ValueBean selectedCar;

    private CarEmployerscarReponse.ValueBean.CarsBean selectedCarEmployer;

    /**
     * The chosen record type; save validation refuses to continue while it is null, and its id is
     * sent as detailType.
     */
    AccRecordTypeListResponse.ValueBean selectedType;

    /**
     * Returns true when input is invalid after showing a toast for the first failure in the order
     * amount, type, date; returns false only when all three are present. The amount is checked
     * only for emptiness, not parsed.
     */
    private boolean validateOutMoney(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            ViewUtils.showShortToast(getString(R.string.input_out_m));
        } else if (selectedType == null) {
            ViewUtils.showShortToast(getString(R.string.input_out_type));
        } else if (TextUtils.isEmpty(mTvOutTimeId.getText().toString())) {
            ViewUtils.showShortToast(getString(R.string.sel_out_date));
        } else {
            return false;
        }
        return true;
    }

    /**
     * Same checks and return rule as validateOutMoney, with income wording for the amount and type
     * messages; the date check reuses the expense message.
     */
    private boolean validateInMoney(String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            ViewUtils.showShortToast(getString(R.string.input_in_m));
        } else if (selectedType == null) {
            ViewUtils.showShortToast(getString(R.string.input_in_type));
        } else if (TextUtils.isEmpty(mTvOutTimeId.getText().toString())) {
            ViewUtils.showShortToast(getString(R.string.sel_out_date));
        } else {
            return false;
        }
        return true;
    }

    private void initTitleAndInfo() {
        if (billType == CarBillFragment.requestOut) {// 支出
            setTitle(getString(R.string.add_out));
        } else {// 收入
            setTitle(getString(R.string.add_income));
            mTvOutTimeId.setHint(getString(R.string.input_in_date));
        }
        // Shows "/" when no driver name is known.
        mTvCarPerId.setText(ToolFragment.driverName == null ? "/" : ToolFragment.driverName);
        if (selectedCarEmployer == null) {
            // With no employer car from the intent this uses selectedCar, so the intent must have
            // supplied one of the two car shapes or this line fails.
            mTvCarId.setText(selectedCar.getPlatesv() + "      " + selectedCar.getCarloadv() + "      " + selectedCar.getModels());
        } else {
            mTvCarId.setText(selectedCarEmployer.platesv + "      " + selectedCarEmployer.carloadv + "      " + selectedCarEmployer.models);
        }
        // Save stays disabled until the record type list arrives successfully in onRequestStart.
        ViewUtils.disableButton(mBtSaveId);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        billType = intent.getIntExtra("type", 0);
        if (intent.getBooleanExtra("sel_car_driver", false)) {
            selectedCarEmployer = (CarEmployerscarReponse.ValueBean.CarsBean) intent.getSerializableExtra("carVo");
        } else {
            selectedCar = (CarListResponse.ValueBean) intent.getSerializableExtra("carVo");
        }

        AccRecordtypeListPar accRecordtypeListPar = new AccRecordtypeListPar();
        // The type list requested depends on the bill type, so expense and income screens offer
        // different categories.
        accRecordtypeListPar.type = String.valueOf(billType);
        HttpRequestHelper.request(accRecordtypeListPar, ServiceMap.ACC_RECORDTYPE_LIST, this);
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case ACC_RECORDTYPE_LIST:
                if (task.response.code == 100) {
                    AccRecordTypeListResponse response = (AccRecordTypeListResponse) task.response;
                    ViewUtils.enableButton(mBtSaveId);
                    mGView.setOnItemClickListener(new OutMoneyTypeItemClickListener(AddOutMoneyActivity.this, response));
                    mGView.setAdapter(new AccRecordTypeAdapter(response.getValue()));
                }
                break;
            case ACC_RECORD_ADD:
                ViewUtils.showShortToast(task.response.message);
                // The server message is toasted for every add result. Only code 100 closes any
                // open car selection screens, sets the "fresh" preference to true and finishes.
                if (task.response.code == 100) {
                    ViewUtils.showShortToast(task.response.message);
                    if (SelectCarActivity.activity != null) SelectCarActivity.activity.finish();
                    if (SelCarDriverActivity.activity != null)
                        SelCarDriverActivity.activity.finish();
                    PrefsUtils.putValue("fresh", true);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.tv_out_time, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_out_time:
                // A new picker is created on each tap and bound so the chosen date is written into
                // mTvOutTimeId, which validation and recordDate later read.
                timePicker = ViewUtils.createPickerView(AddOutMoneyActivity.this);
                timePicker.show();
                CommonUtils.bindDatePicker(timePicker, mTvOutTimeId);
                break;
            case R.id.bt_save:
                String money = mEtMoneyId.getText().toString();
                if (billType == CarBillFragment.requestOut) {
                    if (validateOutMoney(money))
                        return;
                } else {
                    if (validateInMoney(money))
                        return;
                }
                AccRecordAddPar accRecordAddPar = new AccRecordAddPar();
                accRecordAddPar.type = String.valueOf(billType);
                accRecordAddPar.price = money;
                accRecordAddPar.detailType = String.valueOf(selectedType.id);
                accRecordAddPar.recordDate = mTvOutTimeId.getText().toString();
                accRecordAddPar.remarks = mEtRemarkId.getText().toString();
                // Sends the id of whichever car shape the intent provided, as a string.
                accRecordAddPar.carId = selectedCarEmployer == null ? String.valueOf(selectedCar.getId())
                        : selectedCarEmployer.id + "";
                HttpRequestHelper.request(accRecordAddPar, ServiceMap.ACC_RECORD_ADD, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_out_money);
        ButterKnife.bind(this);
        loadIntentData();
        initTitleAndInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedType = null;
        mGView = null;
        System.gc();
    }
}
