/*
 * Hosts two order lists, in-progress transport and the driver's transport orders, as tabs over a
 * ViewPager. onCreateView binds the tab and pager views, builds the two child fragments with their
 * string titles, links the tabs to the pager and attaches a page listener that holds this
 * fragment. onDestroyView detaches the adapter and the listener before the view goes.
 */
package com.altenor.driver.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altenor.driver.R;
import com.altenor.driver.adapter.TitledFragmentPagerAdapter;

import java.util.ArrayList;

public class CarOwnerTManagerFragment extends BaseFragment {
    @BindView(R.id.detail_tabs)
    TabLayout detailTabs;
    @BindView(R.id.detail_viewpager)
    ViewPager detailViewpager;
    ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_owner, container, false);
        ButterKnife.bind(this,view);
        // A new list and new child fragments are made each time the view is created; the order
        // here sets the tab order and must match the title array.
        fragments = new ArrayList<Fragment>();
        fragments.add(new TransportIngFragment());
        fragments.add( new MyTransportFragment());
        TitledFragmentPagerAdapter titledFragmentPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(),
                fragments,new String[]{getString(R.string.transport_ing_order),
                        getString(R.string.my_transport_order)});
        detailViewpager.setAdapter(titledFragmentPagerAdapter);
        // setupWithViewPager builds the tabs from the pager adapter's page titles, so it has to
        // run after setAdapter.
        detailTabs.setupWithViewPager(detailViewpager);
        CarOwnerPageChangeListener carOwnerPageChangeListener = new CarOwnerPageChangeListener(this);
        detailViewpager.setOnPageChangeListener(carOwnerPageChangeListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter and listener drops the pager's hold on the child fragments and on
        // this fragment before the view is destroyed.
        detailViewpager.setAdapter(null);
        detailViewpager.setOnPageChangeListener(null);
        detailViewpager = null;
        super.onDestroyView();
    }
}
