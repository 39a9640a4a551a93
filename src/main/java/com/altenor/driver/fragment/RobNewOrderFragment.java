/*
 * Shows the pull-to-refresh list of new orders open for taking and decides what happens when one
 * is picked. The list request is built from orderType, which onIntResult sets, plus a category and
 * load and unload times read from preferences. Picking an order in the adapter calls
 * onSerializableResult, which keeps the order in selectedOrder and fetches employee details. The
 * reply, handled in onRequestStart, caches the car and driver counts and opens the order editor
 * only when all four counts are positive. Otherwise it shows a toast or an alert dialog, and the
 * dialog's left button leads through onClick to the driver list or to car check.
 */
package com.altenor.driver.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.altenor.driver.R;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.activity.CarCheckActivity;
import com.altenor.driver.activity.OrderDetailActivity;
import com.altenor.driver.activity.OrderEditActivity;
import com.altenor.driver.activity.SubmitDriverMsgListActivity;
import com.altenor.driver.callback.IntCallback;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeeDetailParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.param.RobNewOrderParam;
import com.altenor.driver.response.EmployeeDetailResponse;
import com.altenor.driver.response.RobNewOrderResponse;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.StringUtil;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;

public class RobNewOrderFragment extends ClickablePullToRefreshListFragment
        implements View.OnClickListener,SerializableCallback,IntCallback{

    /**
     * Sent as modeId in every list request; it stays 0 until onIntResult supplies a value.
     */
    private int orderType = 0;
    /**
     * Alert raised by the employee detail reply, kept so onClick can dismiss it.
     */
    private Dialog dialog;
    private RobNewOrderAdapter adapter;
    /**
     * Order picked in the adapter, held across the employee detail request so the reply can pass
     * it to OrderEditActivity.
     */
    private RobNewOrderResponse.ValueBean selectedOrder;

    @Override
    protected ListDataAdapter<?> getCallback() {
        // The adapter receives this fragment as its callback, which is how onSerializableResult
        // gets the picked order.
        adapter = new RobNewOrderAdapter(getActivity(),this);
        return adapter;
    }

    /**
     * RobOrderFragment registers this fragment with its tab widget. The int received becomes
     * modeId in the next request, and refresh(true) is called so the list reloads with it.
     */
    @Override
    public void onIntResult(int result) {
        orderType = result;
        refresh(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.getRefreshableView().setDividerHeight(0);
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap){
            case EMPLOYEE_DETAIL:
                EmployeeDetailResponse response = (EmployeeDetailResponse) task.response;
                // Code 100 stores the eight values in preferences. Any other code only shows the
                // server message.
                if(response.code == 100){
                    EmployeeDetailResponse.ValueBean value = response.getValue();
                    PrefsUtils.putValue("isvisitor", value.isvisitor);
                    PrefsUtils.putValue("iscarowner", value.iscarowner);
                    PrefsUtils.putValue("isdriver", value.isdriver);
                    PrefsUtils.putValue("phone", value.phone);
                    PrefsUtils.putValue("avalcar", value.avalcar);
                    PrefsUtils.putValue("freecar", value.freecar);
                    PrefsUtils.putValue("avaldriver", value.avaldriver);
                    PrefsUtils.putValue("freedriver", value.freedriver);
                }else{
                    ViewUtils.showShortToast(response.message);
                }
                // These checks also run after a non-100 reply, and then read whatever counts were
                // stored earlier, or 0 if none were. The order of the checks picks the message:
                // for example avalcar 2, avaldriver 1 and freecar 0 give the no-free-car toast,
                // and freedriver is never read.
                if ((int)PrefsUtils.getValue("avalcar",0) > 0){
                    if ((int)PrefsUtils.getValue("avaldriver",0) > 0){
                        if ((int)PrefsUtils.getValue("freecar",0) > 0){
                            if ((int)PrefsUtils.getValue("freedriver",0) > 0){
                                Intent intent = new Intent(getActivity(),OrderEditActivity.class);
                                intent.putExtra("RobOrderItem",selectedOrder);
                                getActivity().startActivity(intent);
                            }else{
                                ViewUtils.showShortToast(getString(R.string.no_free_driver));
                            }

                        }else{
                            ViewUtils.showShortToast(getString(R.string.no_free_car));
                        }

                    }else {
                        // With no driver, the left button goes to onClick, which opens the driver
                        // list because avalcar is positive on this path.
                        dialog = DialogUtils.showAlertDialog(getActivity(), BaseApplication.getInstance().getString(R.string.no_driver),
                                BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
                        dialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                    }


                }else{
                    // With no car, the left button goes to onClick, which opens CarCheckActivity
                    // because avalcar is not positive.
                    dialog = DialogUtils.showAlertDialog(getActivity(), BaseApplication.getInstance().getString(R.string.no_car),
                            BaseApplication.getInstance().getString(R.string.confirm), BaseApplication.getInstance().getString(R.string.cancel));
                    dialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                }
                break;
        }
    }
    @Override public void onSerializableResult(Serializable result) {
        selectedOrder = (RobNewOrderResponse.ValueBean) result;
        // The reply comes back through onRequestStart under EMPLOYEE_DETAIL, where selectedOrder
        // is used.
        HttpRequestHelper.request(new EmployeeDetailParam(),ServiceMap.EMPLOYEE_DETAIL,
                this, "获取中...",new int[0]);
    }

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam localProductListWrapperParam = new ProductListWrapperParam();
        RobNewOrderParam robNewOrderParam = new RobNewOrderParam();
        // For example, orderType 3 gives modeId "3".
        robNewOrderParam.modeId = String.valueOf(orderType);
        // A missing or empty category is sent as "0". The two times are sent as stored, or as an
        // empty string when unset.
        String categoryId = (String) PrefsUtils.getValue("goods_type_id", new String());
        if (!StringUtil.isEmpty(categoryId)) {
            robNewOrderParam.categoryId = categoryId;
        }else{
            robNewOrderParam.categoryId = "0";
        }
        robNewOrderParam.takeTime = (String) PrefsUtils.getValue("load_goods_time", new String());
        robNewOrderParam.dumpTime = (String) PrefsUtils.getValue("unload_goods_time", new String());
        localProductListWrapperParam.productListParam = robNewOrderParam;
        localProductListWrapperParam.serviceMap = ServiceMap.ROB_NEW_ORDER;
        return localProductListWrapperParam;
    }


    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id) {
        // The list position is one ahead of the data index, so position 1 reads item 0. A null
        // item opens nothing.
        RobNewOrderResponse.ValueBean item = (RobNewOrderResponse.ValueBean)getDataSource().getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("RobOrderItem",item);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_alert_left:
                DialogUtils.dismissDialog(dialog);
                // Reads avalcar again from preferences, so the same dialog leads to the driver
                // list when a car is recorded and to car check otherwise.
                if ((int)PrefsUtils.getValue("avalcar",0) > 0){
                    startActivity(new Intent(getActivity(), SubmitDriverMsgListActivity.class));
                }else{
                    Intent intent = new Intent(getActivity(),CarCheckActivity.class);
                    intent.putExtra("intent_to","intent_to");
                    startActivity(intent);
                }
                break;
        }
    }
}
