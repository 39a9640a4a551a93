/*
 * Shows the car-allocation entries returned by CAR_ALLOCATE_ALL, with source "1" and states "1".
 * The row adapter is given this fragment as its SerializableCallback, and the value passed to
 * onSerializableResult is stored as allocateInfo. When an agree or refuse response arrives, a
 * toast names that entry's company short name on success, or shows the server message otherwise.
 */
package com.altenor.driver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarAllocateAllParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.CarAllocateAllResponse;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;

public class ReceiveInvatationFragment extends ClickablePullToRefreshListFragment implements SerializableCallback {
    /**
     * Must be set through onSerializableResult before an agree or refuse success arrives, because
     * both success toasts read its company.
     */
    private CarAllocateAllResponse.ValueBean allocateInfo;

    @Override
    protected ListDataAdapter<?> getCallback() {
        ListDataAdapter<?> callback = null;
        if (null == callback) {
            CarAllocateAdapter adapter = new CarAllocateAdapter(this, getActivity());
            adapter.setCallback(this);
            callback = adapter;
        }
        return callback;
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        // The parent's handling runs before the toasts for agree and refuse.
        super.onRequestStart(task);
        BaseResponse response = task.response;
        switch (task.serviceMap) {
            case CAR_ALLOCATE_AGREE:
                // Code 100 counts as success; any other code shows the server's message instead.
                if (response.code == 100) {
                    ViewUtils.showShortToast("您已同意" + allocateInfo.getCompanyvo().getShortname() + "添加自由车辆申请");
                } else {
                    ViewUtils.showShortToast(response.message);
                }
                break;
            case CAR_ALLOCATE_REFUSE:
                if (response.code == 100) {
                    ViewUtils.showShortToast("您已拒绝" + allocateInfo.getCompanyvo().getShortname() + "添加自由车辆申请");
                } else {
                    ViewUtils.showShortToast(response.message);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onSerializableResult(Serializable result) {
        // The cast requires the result to be a CarAllocateAllResponse.ValueBean; any other type
        // throws ClassCastException.
        allocateInfo = (CarAllocateAllResponse.ValueBean) result;
    }

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam wrapper = new ProductListWrapperParam();
        CarAllocateAllParam param = new CarAllocateAllParam();
        param.source = "1";
        param.states = "1";
        wrapper.productListParam = param;
        wrapper.serviceMap = ServiceMap.CAR_ALLOCATE_ALL;
        return wrapper;
    }
}
