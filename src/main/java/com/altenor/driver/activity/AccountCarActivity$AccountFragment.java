package com.altenor.driver.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.fragment.ToolFragment;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.AccRecordCoucarPar;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.AccRecordCoucarReponse;
import com.altenor.driver.response.AccRecordCoucarReponse.ValueBean.CarvosBean;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.view.ListDataAdapter;

/**
 * List of account records. The filter values and the header view come from AccountCarActivity's
 * static fields.
 */
public class AccountCarActivity$AccountFragment extends ClickablePullToRefreshListFragment implements View.OnClickListener {

        CarAccountAdapter carAccountAdapter;

        @Override
        protected ListDataAdapter<?> getCallback() {
            // The adapter is kept so onItemClick can look up rows and the activity can clear it on
            // destroy.
            carAccountAdapter = new CarAccountAdapter(this, getActivity());
            return carAccountAdapter;
        }

        @Override
        public void onRequestStart(NetworkTask task) {
            super.onRequestStart(task);
            switch (task.serviceMap) {
                case ACC_RECORD_COUCAR:
                    // Code 100 marks success. Only then are the income and expense totals written
                    // to the header, with "+" and "-" in front.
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
            // Inflated with no parent and published to the activity's static field so the activity
            // can set the date text.
            AccountCarActivity.headerView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.head_car_account, null);
            return AccountCarActivity.headerView;
        }

        /**
         * Both ids set gives "owner,driver", e.g. "3" and "7" give "3,7". One id alone is used
         * only when the other is exactly "". If either is null and the other is not "", nothing is
         * appended.
         */
        private void appendCarIds(StringBuilder builder) {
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
            // Concatenating with "" sends the employee id as a string.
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

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = CommonUtils.createIntent(getActivity(), BillDetailActivity.class);
            // List positions are 2 ahead of adapter indexes, so position 2 maps to item 0.
            intent.putExtra(CarBillFragment.carIdKey, ((AccRecordCoucarReponse.ValueBean.CarvosBean) carAccountAdapter.getItem(position - 2)).carid + "");
            intent.putExtra(CarBillFragment.carNumKey, ((AccRecordCoucarReponse.ValueBean.CarvosBean) carAccountAdapter.getItem(position - 2)).plates);
            startActivity(intent);
        }
    }
