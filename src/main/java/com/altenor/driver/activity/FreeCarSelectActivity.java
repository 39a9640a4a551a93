package com.altenor.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.altenor.driver.R;
import com.altenor.driver.adapter.CarListAdapter;
import com.altenor.driver.callback.SerializableCallback;

import java.io.Serializable;
import java.util.List;

/**
 * Car picker. The tapped car is returned under "select_car_item" with RESULT_OK.
 */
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
     * Static state shared with the list fragment. currentActivity backs its adapter and carTag
     * chooses its request; each onCreate overwrites both.
     */
    static Activity currentActivity;
    static String carTag = "";

    @Override
    public void onSerializableResult(Serializable value) {
        Intent intent = new Intent();
        intent.putExtra("select_car_item", value);
        setResult(RESULT_OK, intent);
        // setResult runs first so the screen closes with the chosen car.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The incoming id list is kept in the static selectedCarIds.
        selectedCarIds = (List<Integer>) getIntent().getSerializableExtra("select_car_list");
        carTag = getIntent().getStringExtra("select_car_tag");
        setTitle(R.string.title_car_select);
        currentActivity = this;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        FreeCarSelectActivity$CarOwnerListFragment carListFragment = new FreeCarSelectActivity$CarOwnerListFragment();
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
}
