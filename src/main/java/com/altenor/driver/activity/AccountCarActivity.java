/*
 * Shows the account records for one driver or car, with an income and expense summary header that
 * a filter screen can narrow by date and ids. The activity hosts AccountFragment, which builds its
 * request from the static filter fields and draws the header totals from the response. Choosing
 * the filter action opens FilterCarOwnerActivity. A matching result overwrites the static fields,
 * rewrites the date header and reloads the list. The statics are shared by the activity and the
 * fragment and are cleared in onDestroy, so each new screen starts unfiltered.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.fragment.DriverBillFragment;
import com.altenor.driver.fragment.ToolFragment;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordCoucarPar;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.AccRecordCoucarReponse.ValueBean.CarvosBean;
import com.altenor.driver.response.AccRecordCoucarReponse;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.view.ListDataAdapter;

public class AccountCarActivity extends BaseActivity {

    private AccountFragment accountFragment;
    /**
     * Request code used both to launch the filter screen and to recognise its result in
     * onActivityResult.
     */
    public static int filterRequestCode = 1996;

    /**
     * Filter values shared with AccountFragment, which reads them in buildRequest; null or empty
     * means that filter is not applied.
     */
    static String endDate, startDate, carOwnerId, driverId, recordType;

    /**
     * Inflated by AccountFragment.ensureAttached and read by updateDateText and onRequestStart, so
     * it must exist before either runs.
     */
    static View headerView;

    private void setupFragment() {

        // The intent extra is compared with the driverKey string itself, so only a caller that
        // passes that exact value gets the driver title; any other value or no extra gives the car
        // title.
        if (DriverBillFragment.driverKey.equals(getIntent().getSerializableExtra(DriverBillFragment.driverKey))) {
            setTitle(getString(R.string.driver_account));
        } else {
            setTitle(getString(R.string.car_account));
        }

        setActionButton(R.string.sift, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        accountFragment = new AccountFragment(); // 账目明细
        transaction.replace(R.id.frame_content, accountFragment);
        transaction.commit();
    }

    private void updateDateText() {
        TextView dataTv = (TextView) headerView.findViewById(R.id.tv_title_date);
        if (dataTv != null) {
            // If only one bound is set, only that date is shown, so startDate "2019-01-01" with no
            // endDate shows "2019-01-01". With both set it shows "start - end", and with neither
            // the text is set to the empty or null endDate.
            if (TextUtils.isEmpty(startDate)) {
                dataTv.setText(endDate);
            } else if (TextUtils.isEmpty(endDate)) {
                dataTv.setText(startDate);
            } else if (!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)) {
                dataTv.setText(startDate + " - " + endDate);
            }
        }
        // Reloads the list so the new static filters take effect in the next buildRequest.
        accountFragment.refresh(true);
    }

    @Override
    protected void onActionClicked() {
        super.onActionClicked();
        startActivityForResult(CommonUtils.createIntent(this, FilterCarOwnerActivity.class),
                filterRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled filter, leaves the current filters and list
        // unchanged; a matching result assumes data is non-null.
        if (filterRequestCode == requestCode && resultCode == FilterCarOwnerActivity.filterResultCode) {
            endDate = data.getStringExtra(FilterCarOwnerActivity.EXTRA_END_DATE);
            startDate = data.getStringExtra(FilterCarOwnerActivity.EXTRA_START_TIME);
            carOwnerId = data.getStringExtra(FilterCarOwnerActivity.EXTRA_IN_TYPE);
            driverId = data.getStringExtra(FilterCarOwnerActivity.EXTRA_OUT_TYPE);
            // The car-id extra is kept in recordType, which buildRequest sends as carIds, while
            // the in-type and out-type extras become the ids joined into types.
            recordType = data.getStringExtra(FilterCarOwnerActivity.EXTRA_CAR_ID);
            updateDateText();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_car);
        setupFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        carOwnerId = null;
        driverId = null;
        recordType = null;
        endDate = null;
        startDate = null;
        // Clearing the statics stops the next instance from reusing this screen's filters or its
        // detached header view.
        headerView = null;
        accountFragment.carAccountAdapter = null;
        accountFragment = null;
        System.gc();
    }

    public static class AccountFragment extends ClickablePullToRefreshListFragment implements View.OnClickListener {

            CarAccountAdapter carAccountAdapter;

            /**
             * Called by the base list fragment to get its adapter; the adapter is also kept here
             * so onItemClick can read rows from it.
             */
            @Override
            protected ListDataAdapter<?> getCallback() {
                carAccountAdapter = new CarAccountAdapter(this, getActivity());
                return carAccountAdapter;
            }

            @Override
            public void onRequestStart(NetworkTask task) {
                super.onRequestStart(task);
                switch (task.serviceMap) {
                    case ACC_RECORD_COUCAR:
                        if (task.response.code == 100) {
                            AccRecordCoucarReponse response = (AccRecordCoucarReponse) task.response;
                            ((TextView) AccountCarActivity.headerView.findViewById(R.id.tv_in_m)).setText("+" + response.value.couincome);
                            ((TextView) AccountCarActivity.headerView.findViewById(R.id.tv_out_m)).setText("-" + response.value.couexpend);
                        }
                        break;
                }
            }

            @Override
            protected View ensureAttached() {
                // Inflated without a parent and stored in the activity's static field so the
                // activity and this fragment update the same header.
                AccountCarActivity.headerView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.head_car_account, null);
                return AccountCarActivity.headerView;
            }

            private void appendCarIds(StringBuilder builder) {
                // Both ids present gives "owner,driver", for example "3" and "7" give "3,7". If
                // exactly one is present and the other is the empty string, only the present one
                // is written. Every other combination, including a null partner, appends nothing.
                if (!(TextUtils.isEmpty(AccountCarActivity.carOwnerId) || TextUtils.isEmpty(AccountCarActivity.driverId))) {
                    builder.append(AccountCarActivity.carOwnerId + ",").append(AccountCarActivity.driverId);
                } else if ("".equals(AccountCarActivity.carOwnerId) && !TextUtils.isEmpty(AccountCarActivity.driverId)) {
                    builder.append(AccountCarActivity.driverId);
                } else if ("".equals(AccountCarActivity.driverId) && !TextUtils.isEmpty(AccountCarActivity.carOwnerId)) {
                    builder.append(AccountCarActivity.carOwnerId);
                } else {
                    builder.append("");
                }
            }

            @Override
            public ProductListWrapperParam buildRequest() {
                StringBuilder builder = new StringBuilder();
                ProductListWrapperParam param = new ProductListWrapperParam();
                AccRecordCoucarPar par = new AccRecordCoucarPar();
                par.carIds = AccountCarActivity.recordType;
                // Appending "" turns the static employee id into a string, so an unset id is sent
                // as its default text, not as null.
                par.driverEmpIds = ToolFragment.employeeId + "";
                par.beginDate = AccountCarActivity.startDate;
                par.endDate = AccountCarActivity.endDate;
                appendCarIds(builder);
                par.types = builder.toString();
                param.productListParam = par;
                param.serviceMap = ServiceMap.ACC_RECORD_COUCAR; // 账目明细
                return param;
            }

            @Override
            public void onClick(View view) {

            }

            /**
             * The list positions sit two rows ahead of the adapter's items, so position 2 reads
             * adapter item 0.
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = CommonUtils.createIntent(getActivity(), BillDetailActivity.class);
                intent.putExtra(CarBillFragment.carIdKey, ((AccRecordCoucarReponse.ValueBean.CarvosBean) carAccountAdapter.getItem(position - 2)).carid + "");
                intent.putExtra(CarBillFragment.carNumKey, ((AccRecordCoucarReponse.ValueBean.CarvosBean) carAccountAdapter.getItem(position - 2)).plates);
                startActivity(intent);
            }
        }
}
