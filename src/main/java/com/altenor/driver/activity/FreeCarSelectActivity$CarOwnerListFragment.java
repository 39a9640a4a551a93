package com.altenor.driver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.adapter.CarListAdapter;
import com.altenor.driver.adapter.CarListHolder;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.CarFreeListParam;
import com.altenor.driver.param.CarListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.view.ListDataAdapter;

/**
 * Relies on the static fields set in FreeCarSelectActivity.onCreate, so it only works once that
 * activity has set them.
 */
public class FreeCarSelectActivity$CarOwnerListFragment extends ClickablePullToRefreshListFragment {
    private SerializableCallback listener;

    @Override
    protected ListDataAdapter<?> getCallback() {
        FreeCarSelectActivity.carAdapter = new CarListAdapter(FreeCarSelectActivity.currentActivity);
        return FreeCarSelectActivity.carAdapter;
    }

    public void setListener(SerializableCallback listener) {
        this.listener = listener;
    }

    @Override
    public ProductListWrapperParam buildRequest() {
        ProductListWrapperParam param = new ProductListWrapperParam();
        // "order_edit" sends a CarFreeListParam. Any other tag sends a CarListParam with state
        // "2". Both use CARFREELIST.
        if (FreeCarSelectActivity.carTag.equals("order_edit")) {
            param.productListParam = new CarFreeListParam();
        } else {
            CarListParam carListParam = new CarListParam();
            carListParam.state = "2";
            param.productListParam = carListParam;
        }
        param.serviceMap = ServiceMap.CARFREELIST;
        return param;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are shifted by 1, so position 1 maps to adapter item 0.
        CarListResponse.ValueBean carItem = (CarListResponse.ValueBean) getDataSource().getItem(position - 1);
        // A fresh row view is built for the tapped position to read its checkbox. A checked car is
        // ignored; an unchecked one is returned at once.
        CarListHolder holderView = (CarListHolder) FreeCarSelectActivity.carAdapter.getView(position - 1, null, (ViewGroup) listView.getRefreshableView()).getTag();
        boolean isChecked = holderView.checkBox.isChecked();
        if (!isChecked) {
            listener.onSerializableResult(carItem);
        }
    }
}
