package com.altenor.driver.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;
import com.jock.pickerview.view.TimePickerView;

/**
 * Car list below a header of date and type pickers. The tapped row becomes selectedCar, which the
 * activity reads when Complete is pressed.
 */
public class FilterCarOwnerActivity$FilterCarOwnerFragment extends ClickablePullToRefreshListFragment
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
        carSelectAdapter = new CarSelectAdapter(this, getContext());
        return carSelectAdapter;
    }

    @Override
    protected View ensureAttached() {
        // The header views created here are the fields the activity reads later; they stay null
        // until this runs.
        headerView = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.head_filter, null);
        startDateView = (TextView) headerView.findViewById(R.id.tv_sel_start_date);
        startDateView.setOnClickListener(this);
        endDateView = (TextView) headerView.findViewById(R.id.tv_sel_end_date);
        endDateView.setOnClickListener(this);

        // tv_out_type and tv_in_type are the same ids the activity looks up to read the chosen
        // type text.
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
        param.serviceMap = ServiceMap.CAR_EMPLIST;
        return param;
    }

    @Override
    public void onClick(View v) {
        AccRecordtypeListPar param;
        switch (v.getId()) {
            case R.id.tv_sel_start_date://选择开始时间
                // A new picker is created on every tap and bound only to the date field that was
                // tapped; it replaces the one held in timePicker.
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
                param.type = String.valueOf(CarBillFragment.requestOut);
                // The type is sent as requestOut in string form. ACC_RECORDTYPE_LIST_OUT is the
                // tag the activity switches on to open the expense dialog.
                HttpRequestHelper.request(param, ServiceMap.ACC_RECORDTYPE_LIST_OUT, this, null, new int[]{NetworkTask.FLAG_LOADING});
                break;

            case R.id.tv_in_type://收入类型选择
                param = new AccRecordtypeListPar();
                param.type = String.valueOf(CarBillFragment.requestIn);
                // Same as the expense case, but with requestIn and the ACC_RECORDTYPE_LIST tag.
                HttpRequestHelper.request(param, ServiceMap.ACC_RECORDTYPE_LIST, this, null, new int[]{NetworkTask.FLAG_LOADING});
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //选车编辑
        carSelectAdapter.selectedPosition = position - 2;
        // List positions are shifted by 2, so position 2 maps to adapter item 0. selectedPosition
        // and getItem must use the same shift.
        selectedCar = (CarListResponse.ValueBean) carSelectAdapter.getItem(position - 2);
        carSelectAdapter.notifyDataSetChanged();
    }
}
