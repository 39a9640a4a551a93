/*
 * Fetches employee details when the view is created, then fills a one-page ViewPager with either
 * the car-owner bill page or the driver bill page, depending on the reply. The same reply stores
 * the driver's name and id in static fields that other code can read. The pager stays empty until
 * a code 100 reply arrives.
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenor.driver.R;
import com.altenor.driver.adapter.FragmentListPagerAdapter;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeeDetailParam;
import com.altenor.driver.response.EmployeeDetailResponse;

import java.util.ArrayList;
import java.util.List;

public class ToolFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Shared by every instance. Each employee detail response sets them: the driver's name and id,
     * or null and "" when the user has no driver record.
     */
    public static String driverName;
    public static String employeeId = "" ;

    private void loadEmployeeDetail() {
        HttpRequestHelper.request(new EmployeeDetailParam(), ServiceMap.EMPLOYEE_DETAIL, this, "获取中...", new int[0]);
    }

    /**
     * Builds a new adapter on each call, so a later reply replaces the page. true picks
     * CarBillFragment, and false picks DriverBillFragment.
     */
    private void setupBillPages(boolean isIscarowner) {
        getChildFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        if(true == isIscarowner){
            CarBillFragment carBillFragment = new CarBillFragment();
            fragments.add(carBillFragment);
            mViewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        }else {
            DriverBillFragment driverBillFragment = new DriverBillFragment();
            fragments.add(driverBillFragment);
            mViewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tool, container, false);
        // Binding comes before the request, so mViewPager is set by the time the reply builds the
        // pages.
        ButterKnife.bind(this, v);
        loadEmployeeDetail();
        return v;
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case EMPLOYEE_DETAIL:
                EmployeeDetailResponse response = (EmployeeDetailResponse) task.response;
                // Other codes leave the static fields and the pager unchanged.
                if (response.code == 100) {
                    EmployeeDetailResponse.ValueBean.DriverBean driver = response.value.driver;
                    if(null != driver){
                        driverName = driver.realname;
                        // Concatenation turns the id into a string, so 42 becomes "42".
                        employeeId = ""+driver.employeeid;
                    }else {
                        driverName = null;
                        employeeId = "";
                    }
                    setupBillPages(response.value.iscarowner);
                }
                break;
        }
    }

}
