/*
 * Shows a pull-to-refresh list of cars loaded with a CARFREELIST request and hands a tapped car
 * back to the screen that started it. The fragment sends the bean of each tapped row to the
 * activity through the SerializableCallback it was given, and the activity returns that bean as
 * its result and closes. Cars whose ids the caller passed in as "select_car_list" ignore taps.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.callback.SerializableCallback;
import com.altenor.driver.param.CarFreeListParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.view.ListDataAdapter;

import java.io.Serializable;
import java.util.List;

public class CarSelectActivity extends BaseActivity implements SerializableCallback {

    /**
     * Shared statics: getCallback reads activity, so onCreate must set activity before the
     * fragment is added.
     */
    static CarListAdapter adapter;
    static Activity activity;
    static List<Integer> carList;

    public static class CarOwnerListFragment extends ClickablePullToRefreshListFragment {

        private SerializableCallback listener;

        @Override
        protected ListDataAdapter<?> getCallback() {
            // Builds a fresh adapter on every call and keeps it in the static field, replacing any
            // earlier one; this relies on activity already being set.
            CarSelectActivity.adapter = new CarListAdapter(activity);
            return CarSelectActivity.adapter;
        }

        public void setListener(SerializableCallback listener) {
            this.listener = listener;
        }

        @Override
        public ProductListWrapperParam buildRequest() {
            // Pairs the CarFreeListParam body with the CARFREELIST service entry; no fields of the
            // body are set here.
            ProductListWrapperParam param = new ProductListWrapperParam();
            param.productListParam = new CarFreeListParam();
            param.serviceMap = ServiceMap.CARFREELIST;
            return param;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is shifted by one, so the first data row, reported as position 1, maps
            // to item 0.
            CarListResponse.ValueBean obj = (CarListResponse.ValueBean) getDataSource().getItem(position - 1);
            // A car counts as checked when the caller's "select_car_list" holds its id; the rows
            // of this adapter carry no checkbox.
            boolean isChecked = carList != null && carList.contains(obj.getId());
            // only cars that are not checked are returned
            if (!isChecked) {
                listener.onSerializableResult(obj);
            }
        }
    }


    @Override
    public void onSerializableResult(Serializable model) {
        // Returns the chosen car under "select_car_item" with RESULT_OK; setResult must run before
        // onBackPressed closes the screen, or the caller would not see the result.
        Intent intent = new Intent();
        intent.putExtra("select_car_item", model);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller sent no list, which onItemClick treats as no car being checked.
        carList = (List<Integer>) getIntent().getSerializableExtra("select_car_list");
        setTitle(R.string.title_car_select);
        // Must come before the fragment is added, because its getCallback uses this static.
        activity = this;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CarOwnerListFragment carOwnerListFragment = new CarOwnerListFragment();
        // The listener is set before commit so that taps reach onSerializableResult.
        carOwnerListFragment.setListener(this);
        transaction.replace(R.id.activity_content, carOwnerListFragment);
        transaction.commit();
    }
}
