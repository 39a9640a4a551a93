/*
 * Shows the driver's all-orders screen: it inflates the shared order layout, places an
 * AllDriverOrderListFragment in the list container and adds five tabs, each holding a
 * status-filter string that can list several codes. The list fragment becomes the widget's
 * order-change listener, and the first tab is then clicked in code so that a selection exists as
 * soon as the view is returned.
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
 * 所有订单 司机
 */
public class AllDriverOrderFragment extends BaseFragment {

    @BindView(R.id.order_widget)
    AllOrderTabwidget orderWidget;

    @BindView(R.id.all_order_list)
    FrameLayout allOrderList;

    public AllDriverOrderFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_all_order, container, false);

        ButterKnife.bind(this, rootView);
        FragmentManager manager = getChildFragmentManager();

        AllDriverOrderListFragment allDriverOrderListFragment = new AllDriverOrderListFragment();

        // commit only schedules the transaction, so the list fragment may not be attached yet
        // while the tabs are built; the tag lets it be found again through this child manager.
        manager.beginTransaction().replace(R.id.all_order_list, allDriverOrderListFragment, "AllDriverOrderListFragment").commit();

        AllOrderTab allOrderTab = new AllOrderTab(getActivity(), "");
        allOrderTab.setText("全部订单");
        orderWidget.addView(allOrderTab);

        AllOrderTab checkingOrderTab = new AllOrderTab(getActivity(), "1");
        checkingOrderTab.setText("待确认");
        orderWidget.addView(checkingOrderTab);

        // Three codes, 2, 7 and 8, share this tab as a single comma-separated string.
        AllOrderTab transOrderTab = new AllOrderTab(getActivity(), "2,7,8");
        transOrderTab.setText("运输中");
        orderWidget.addView(transOrderTab);

        AllOrderTab transDeliverTab = new AllOrderTab(getActivity(), "9");
        transDeliverTab.setText("已送达");
        orderWidget.addView(transDeliverTab);

        AllOrderTab cancelOrderTab = new AllOrderTab(getActivity(), "4,14");
        cancelOrderTab.setText("已取消");
        orderWidget.addView(cancelOrderTab);

        // The listener must be in place before the programmatic click so that the first selection
        // reaches the list fragment.
        orderWidget.setOnOrderChangeListener(allDriverOrderListFragment);
        orderWidget.getChildAt(0).performClick();

        return rootView;
    }


}
