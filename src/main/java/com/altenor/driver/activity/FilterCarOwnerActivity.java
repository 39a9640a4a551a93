package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.response.AccRecordTypeListResponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.ViewUtils;

/**
 * Filter screen for car bills. It collects a date range, an income type, an expense type and a
 * car, and returns them as string extras under filterResultCode.
 */
public class FilterCarOwnerActivity extends BaseActivity {
    /**
     * 请求结束码
     */
    public static int filterResultCode = 1997;
    /**
     * Extra keys the caller reads back. Every value is a string, and an unset field is sent as an
     * empty string.
     */
    public static String EXTRA_START_TIME = "startTime";
    public static String EXTRA_END_DATE = "endDate";
    public static String EXTRA_OUT_TYPE = "outType";
    public static String EXTRA_IN_TYPE = "inType";
    public static String EXTRA_CAR_ID = "carId";
    /**
     * header
     */

    TextView outTypeView;
    TextView inTypeView;

    private Button completeButton;
    private FilterCarOwnerActivity$FilterCarOwnerFragment filterFragment;
    AccRecordTypeListResponse.ValueBean selectedInType;
    AccRecordTypeListResponse.ValueBean selectedOutType;


    /**
     * 显示收支类型选择弹框
     */
    private void showTypeDialog(int tag, NetworkTask task) {
        // The response is cast to AccRecordTypeListResponse, so both the income and the expense
        // list requests must answer with that type.
        AccRecordTypeListResponse response = ((AccRecordTypeListResponse) task.response);
        Dialog dialog = DialogUtils.showGridDialog(this, CarBillFragment.requestIn == tag ? getString(R.string.in_t) : getString(R.string.out_t), response.getValue());

        GridView gridView = (GridView) dialog.findViewById(R.id.gridView);
        // The header lives in the fragment, so these views come from its headerView. Until a type
        // dialog has been shown they stay null, and doClick reads their text as empty.
        inTypeView = (TextView) filterFragment.headerView.findViewById(R.id.tv_in_type);
        outTypeView = (TextView) filterFragment.headerView.findViewById(R.id.tv_out_type);


        //选项点击回调
        if (CarBillFragment.requestIn == tag)
            gridView.setOnItemClickListener(new FirstTypeItemClickListener(this, response));
        // The tag picks the item listener; a tag matching neither requestIn nor requestOut leaves
        // the grid without one.
        if (CarBillFragment.requestOut == tag)
            gridView.setOnItemClickListener(new SecondTypeItemClickListener(this, response));

        //弹窗的按钮
        dialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(new ConfirmTypeClickListener(this, tag, dialog));

    }

    private void initViews() {
        completeButton = (Button) findViewById(R.id.btn_complete);
    }

    private void setupFragment() {
        setTitle(getString(R.string.filter));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // doClick and showTypeDialog both read filterFragment, so it must be set before either can
        // run.
        filterFragment = new FilterCarOwnerActivity$FilterCarOwnerFragment();
        fragmentTransaction.replace(R.id.frame_content, filterFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        BaseResponse response;
        switch (task.serviceMap) {
            case ACC_RECORDTYPE_LIST:
                response = task.response;
                if (response.code == 100) {
                    // A successful list clears the earlier income choice before the dialog opens.
                    // A failed request keeps it and shows no dialog.
                    selectedInType = null;
                    showTypeDialog(CarBillFragment.requestIn, task);
                }
                break;
            case ACC_RECORDTYPE_LIST_OUT:
                response = task.response;
                if (response.code == 100) {
                    // Same rule as the income branch, applied to the expense choice.
                    selectedOutType = null;
                    showTypeDialog(CarBillFragment.requestOut, task);
                }
                break;
        }
    }

    /**
     * 完成按钮点击回调
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete://筛选事件
                // The null checks cover the case where no type dialog has opened yet.
                String inTypeText = inTypeView == null ? "" : inTypeView.getText().toString();
                String outTypeText = outTypeView == null ? "" : outTypeView.getText().toString();
                String startTime = filterFragment.startDateView.getText().toString();
                String endTime = filterFragment.endDateView.getText().toString();
                String carId = filterFragment.selectedCar == null ? "" : String.valueOf(filterFragment.selectedCar.getId());

                // Completing with every field empty is refused with a toast; any single non-empty
                // field is enough to return a result.
                if (TextUtils.isEmpty(inTypeText) && TextUtils.isEmpty(outTypeText)
                        && TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)
                        && TextUtils.isEmpty(carId)) {
                    ViewUtils.showShortToast(getString(R.string.add_a_type));
                    break;
                }
                Intent intent = new Intent();
                //补充返回参数
                intent.putExtra(EXTRA_START_TIME, filterFragment.startDateView.getText().toString()); //开始日期
                intent.putExtra(EXTRA_END_DATE, filterFragment.endDateView.getText().toString()); //结束日期
                // The empty-field check uses the header text, but the extras carry selectedOutType
                // and selectedInType ids. A type text without a selected bean is therefore sent as
                // an empty id.
                intent.putExtra(EXTRA_OUT_TYPE, selectedOutType == null ? "" : "" + selectedOutType.id); //支出类型ID
                intent.putExtra(EXTRA_IN_TYPE, selectedInType == null ? "" : "" + selectedInType.id); //收入类型ID
                intent.putExtra(EXTRA_CAR_ID, filterFragment.selectedCar == null ? "" : "" + filterFragment.selectedCar.getId()); //车ID

                // The result code is filterResultCode (1997), not RESULT_OK, so the caller must
                // match on that value.
                setResult(FilterCarOwnerActivity.filterResultCode, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_car_owner);
        initViews();
        setupFragment();
    }
}
