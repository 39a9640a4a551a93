/*
 * Shows a list of free cars and returns the one the user taps. onCreate copies the selected-id
 * list and a tag from the Intent into static fields, then hosts CarOwnerListFragment, which reads
 * those statics to build its adapter and request. Tapping an unchecked car calls
 * onSerializableResult, which returns the car under "select_car_item" with RESULT_OK and closes
 * the screen. The statics are set in onCreate, before the fragment needs them, and released in
 * onDestroy.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.altenor.driver.R;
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

import java.io.Serializable;
import java.util.List;

public class FreeCarSelectActivity extends BaseActivity implements SerializableCallback {

    /**
     * 存储选中的Id集合
     */
    public static List<Integer> selectedCarIds;
    /**
     * 车选择列表Adapter
     */
    static CarListAdapter carAdapter;
    /**
     * Activity passed to the CarListAdapter constructor. It is set in onCreate and cleared in
     * onDestroy.
     */
    static Activity currentActivity;
    /**
     * "order_edit" switches the request to CarFreeListParam; any other tag asks for cars in state
     * "2".
     */
    static String carTag = "";

    @Override
    public void onSerializableResult(Serializable value) {
        Intent intent = new Intent();
        intent.putExtra("select_car_item", value);
        setResult(RESULT_OK, intent);
        // onBackPressed runs after setResult, so the caller receives the car along with the
        // closing screen.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedCarIds = (List<Integer>) getIntent().getSerializableExtra("select_car_list");
        carTag = getIntent().getStringExtra("select_car_tag");
        setTitle(R.string.title_car_select);
        // Must be set before the fragment builds its adapter, because getCallback reads it.
        currentActivity = this;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CarOwnerListFragment carListFragment = new CarOwnerListFragment();
        carListFragment.setListener(this);
        fragmentTransaction.replace(R.id.activity_content, carListFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics let go of this instance, unless a newer one has taken them over.
        if (currentActivity == this) {
            currentActivity = null;
            carAdapter = null;
        }
    }

    public static class CarOwnerListFragment extends ClickablePullToRefreshListFragment {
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
            // Both branches call the same CARFREELIST service; only the parameter object differs.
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
            // Positions run one ahead of item indexes, so position 1 is car 0.
            CarListResponse.ValueBean carItem = (CarListResponse.ValueBean) getDataSource().getItem(position - 1);
            // A fresh row view is built for the item only to read the checkbox state the adapter
            // gives it. Checked cars are ignored; only an unchecked car is returned.
            CarListHolder holderView = (CarListHolder) FreeCarSelectActivity.carAdapter.getView(position - 1, null, (ViewGroup) listView.getRefreshableView()).getTag();
            boolean isChecked = holderView.checkBox.isChecked();
            if (!isChecked) {
                listener.onSerializableResult(carItem);
            }
        }
    }
}
