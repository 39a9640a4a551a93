/*
 * Shows the owner's all-orders screen: it inflates the layout, places an
 * AllCarOwnerOrderListFragment in the list container and fills the tab widget with four tabs, each
 * carrying a status-filter string. The list fragment is registered as the widget's order-change
 * listener, and then the first tab is clicked in code so that a selection is made as soon as the
 * view is built.
 */
package com.altenor.driver.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenor.driver.R;
import com.altenor.driver.view.AllOrderTab;
import com.altenor.driver.view.AllOrderTabwidget;

/**
 * 所有订单 车主
 */
public class AllCarOwnerOrderFragment extends BaseFragment {

    @BindView(R.id.order_widget)
    AllOrderTabwidget orderWidget;
    @BindView(R.id.all_order_list)
    FrameLayout allOrderList;


    public AllCarOwnerOrderFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_all_order, container, false);

        ButterKnife.bind(this, rootView);

        FragmentManager manager = getChildFragmentManager();

        AllCarOwnerOrderListFragment carOwnerOrderListFragment = new AllCarOwnerOrderListFragment();

        // The child fragment manager ties the list's lifecycle to this fragment; commit is
        // asynchronous, so the list may not be attached yet while the tabs below are being added.
        manager.beginTransaction().replace(R.id.all_order_list, carOwnerOrderListFragment, "AllCarOwnerOrderListFragment").commit();

        AllOrderTab allOrderTab = new AllOrderTab(getActivity(), "");
        allOrderTab.setText("全部订单");
        orderWidget.addView(allOrderTab);

        AllOrderTab checkingOrderTab = new AllOrderTab(getActivity(), "1");
        checkingOrderTab.setText("待审核");
        orderWidget.addView(checkingOrderTab);

        AllOrderTab transOrderTab = new AllOrderTab(getActivity(), "2");
        transOrderTab.setText("运输中");
        orderWidget.addView(transOrderTab);

        // One tab can stand for several states at once: here codes 4 and 5 travel together as one
        // comma-separated string.
        AllOrderTab cancelOrderTab = new AllOrderTab(getActivity(), "4,5");
        cancelOrderTab.setText("已取消");
        orderWidget.addView(cancelOrderTab);

        // The listener is set before the click below so that the initial selection can reach the
        // list fragment.
        orderWidget.setOnOrderChangeListener(carOwnerOrderListFragment);
        orderWidget.getChildAt(0).performClick();

        return rootView;
    }

}
