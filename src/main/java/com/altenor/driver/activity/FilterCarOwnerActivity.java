/*
 * Filter screen for the car-owner bill list. A nested list fragment shows a header with start and
 * end date pickers and income and expense type rows, above a list of cars. Tapping a type row
 * requests that type list; onRequestStart then opens a grid dialog from the reply, and listeners
 * set on that dialog handle the choice. The complete button packs dates, type ids and the car id
 * into an Intent returned with result code 1997, and refuses if nothing was picked. The activity
 * and fragment share state through package-visible fields, so setupFragment must have run before
 * any dialog or completion.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordtypeListPar;
import com.altenor.driver.param.CarListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.AccRecordTypeListResponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;
import com.jock.pickerview.view.TimePickerView;

public class FilterCarOwnerActivity extends BaseActivity {
    /**
     * 请求结束码
     */
    public static int filterResultCode = 1997;
    /**
     * Extra keys for the returned Intent. Each value is a string, and it is empty when that filter
     * was not chosen.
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
    /**
     * Created in setupFragment. Its header views and selectedCar are read directly by this
     * activity.
     */
    private FilterCarOwnerFragment filterFragment;
    /**
     * The chosen type entries. Each is reset to null whenever a fresh list of its kind arrives,
     * and doClick sends its id, or an empty string when it is null.
     */
    AccRecordTypeListResponse.ValueBean selectedInType;
    AccRecordTypeListResponse.ValueBean selectedOutType;


    /**
     * 显示收支类型选择弹框
     */
    private void showTypeDialog(int tag, NetworkTask task) {
        AccRecordTypeListResponse response = ((AccRecordTypeListResponse) task.response);
        // The in-type title is used when the tag equals requestIn and the out-type title
        // otherwise; the grid is filled from the response values.
        Dialog dialog = DialogUtils.showGridDialog(this, CarBillFragment.requestIn == tag ? getString(R.string.in_t) : getString(R.string.out_t), response.getValue());

        GridView gridView = (GridView) dialog.findViewById(R.id.gridView);
        // These are looked up again on every dialog, so the fields always point at the current
        // fragment header.
        inTypeView = (TextView) filterFragment.headerView.findViewById(R.id.tv_in_type);
        outTypeView = (TextView) filterFragment.headerView.findViewById(R.id.tv_out_type);


        //选项点击回调
        if (CarBillFragment.requestIn == tag)
            gridView.setOnItemClickListener(new FirstTypeItemClickListener(this, response));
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
        // replace, not add, so only one filter fragment sits in frame_content.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        filterFragment = new FilterCarOwnerFragment();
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
                // Both cases act only on code 100; any other code does nothing here. The matching
                // selection is cleared before the dialog opens, so a new list never keeps an old
                // choice.
                if (response.code == 100) {
                    selectedInType = null;
                    showTypeDialog(CarBillFragment.requestIn, task);
                }
                break;
            case ACC_RECORDTYPE_LIST_OUT:
                response = task.response;
                if (response.code == 100) {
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
                // A header view that is still null, because no type dialog has opened yet, counts
                // as empty text.
                String inTypeText = inTypeView == null ? "" : inTypeView.getText().toString();
                String outTypeText = outTypeView == null ? "" : outTypeView.getText().toString();
                String startTime = filterFragment.startDateView.getText().toString();
                String endTime = filterFragment.endDateView.getText().toString();
                String carId = filterFragment.selectedCar == null ? "" : String.valueOf(filterFragment.selectedCar.getId());

                // The toast appears only when all five values are empty; one chosen value is
                // enough to go on. Example: with just a start date picked, the check passes and
                // the other four extras are sent as empty strings.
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
                // Type filters are sent as ids from the selected entries, not as the header text
                // checked above.
                intent.putExtra(EXTRA_OUT_TYPE, selectedOutType == null ? "" : "" + selectedOutType.id); //支出类型ID
                intent.putExtra(EXTRA_IN_TYPE, selectedInType == null ? "" : "" + selectedInType.id); //收入类型ID
                intent.putExtra(EXTRA_CAR_ID, filterFragment.selectedCar == null ? "" : "" + filterFragment.selectedCar.getId()); //车ID

                // The activity closes right after the result is set.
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

    /**
     * List fragment inside the activity. ensureAttached supplies the filter header, buildRequest
     * loads the car list, and item clicks record the chosen car.
     */
    public static class FilterCarOwnerFragment extends ClickablePullToRefreshListFragment
            implements View.OnClickListener {
        View headerView;

        TextView startDateView;
        TextView endDateView;
        private View outTypeRow;
        private View inTypeRow;
        private CarSelectAdapter carSelectAdapter;
        private TimePickerView timePicker;

        CarListResponse.ValueBean selectedCar;

        @Override
        protected ListDataAdapter<?> getCallback() {
            // The adapter is kept so onItemClick can set its selectedPosition and read its items.
            carSelectAdapter = new CarSelectAdapter(this, getContext());
            return carSelectAdapter;
        }

        @Override
        protected View ensureAttached() {
            // Inflated with the application context and no parent. The views found here are later
            // read by the activity.
            headerView = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.head_filter, null);
            startDateView = (TextView) headerView.findViewById(R.id.tv_sel_start_date);
            startDateView.setOnClickListener(this);
            endDateView = (TextView) headerView.findViewById(R.id.tv_sel_end_date);
            endDateView.setOnClickListener(this);

            outTypeRow = headerView.findViewById(R.id.tv_out_type);
            outTypeRow.setOnClickListener(this);

            inTypeRow = headerView.findViewById(R.id.tv_in_type);
            inTypeRow.setOnClickListener(this);

            return headerView;
        }

        @Override
        public ProductListWrapperParam buildRequest() {
            ProductListWrapperParam param = new ProductListWrapperParam();
            param.productListParam = new CarListParam();
            // A new CarListParam with its default values is sent under CAR_EMPLIST.
            param.serviceMap = ServiceMap.CAR_EMPLIST;
            return param;
        }

        @Override
        public void onClick(View v) {
            AccRecordtypeListPar param;
            switch (v.getId()) {
                case R.id.tv_sel_start_date://选择开始时间
                    // A new picker is made on each tap and bound to the tapped date view.
                    timePicker = ViewUtils.createPickerView(getContext());
                    timePicker.show();
                    CommonUtils.bindDatePicker(timePicker, startDateView);
                    break;

                case R.id.tv_sel_end_date://选择结束时间
                    timePicker = ViewUtils.createPickerView(getContext());
                    timePicker.show();
                    CommonUtils.bindDatePicker(timePicker, endDateView);
                    break;

                case R.id.tv_out_type://支出类型选择
                    param = new AccRecordtypeListPar();
                    // The type parameter carries the requestOut constant as a string. The
                    // activity's onRequestStart holds the ACC_RECORDTYPE_LIST_OUT case that opens
                    // the dialog. No loading label is passed.
                    param.type = String.valueOf(CarBillFragment.requestOut);
                    HttpRequestHelper.request(param, ServiceMap.ACC_RECORDTYPE_LIST_OUT, this, null, new int[]{NetworkTask.FLAG_LOADING});
                    break;

                case R.id.tv_in_type://收入类型选择
                    param = new AccRecordtypeListPar();
                    // Same as the expense row, using requestIn and ACC_RECORDTYPE_LIST.
                    param.type = String.valueOf(CarBillFragment.requestIn);
                    HttpRequestHelper.request(param, ServiceMap.ACC_RECORDTYPE_LIST, this, null, new int[]{NetworkTask.FLAG_LOADING});
                    break;
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //选车编辑
            carSelectAdapter.selectedPosition = position - 2;
            selectedCar = (CarListResponse.ValueBean) carSelectAdapter.getItem(position - 2);
            carSelectAdapter.notifyDataSetChanged();
        }
    }
}
