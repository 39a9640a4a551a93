/*
 * Shows one car's account records in a pull-to-refresh list. Each request takes the car id from
 * the launching intent, the employee from ToolFragment.employeeId and the date range from
 * AccountCarActivity's static startDate and endDate. These values are read each time a request is
 * built.
 */
package com.altenor.driver.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.altenor.driver.R;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.fragment.PullToRefreshListFragment;
import com.altenor.driver.fragment.ToolFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordCourecordPar;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.AccRecordCourecordResponse;
import com.altenor.driver.view.ListDataAdapter;

/**
 * One car's account records for AccountCarActivity's date filter. The extras carId and carNum
 * (plates, the title) come from AccountCarActivity's list.
 */
public class BillDetailActivity extends BaseActivity {

    public static class BillDetFragment extends PullToRefreshListFragment {
        AccRecordCourecordResponse.ValueBean.RecordsBean record;

        @Override
        protected ListDataAdapter<?> getCallback() {
            return new BillDetailAdapter(this, getActivity());
        }

        @Override
        public ProductListWrapperParam buildRequest() {
            ProductListWrapperParam param = new ProductListWrapperParam();
            AccRecordCourecordPar par = new AccRecordCourecordPar();
            // The whole extra goes into carIds, so the request covers just this car.
            par.carIds = getActivity().getIntent().getStringExtra(CarBillFragment.carIdKey);
            // Appending "" turns the numeric id into a string.
            par.driverEmpIds = ToolFragment.employeeId + "";
            // Static values, so a date filter changed on AccountCarActivity applies at the next
            // request.
            par.beginDate = AccountCarActivity.startDate;
            par.endDate = AccountCarActivity.endDate;
            param.productListParam = par;
            param.serviceMap = ServiceMap.ACC_RECORD_COURECORD;
            return param;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(CarBillFragment.carNumKey));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_content, new BillDetFragment());
        transaction.commit();
    }
}
