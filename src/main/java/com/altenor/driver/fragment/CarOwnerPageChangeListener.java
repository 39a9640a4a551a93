/*
 * Refreshes the list page that becomes selected in CarOwnerTManagerFragment's ViewPager. For
 * positions 0 and 1 it casts fragment.fragments at that index to
 * ClickablePullToRefreshListFragment and calls refresh(true). A page whose listView is still null
 * is skipped. Other positions and both scroll callbacks do nothing.
 */
package com.altenor.driver.fragment;

import android.support.v4.view.ViewPager;
import android.util.Log;

class CarOwnerPageChangeListener implements
        ViewPager.OnPageChangeListener {

    final CarOwnerTManagerFragment fragment;

    CarOwnerPageChangeListener(CarOwnerTManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {

        Log.d("fragment", "position ＝ " + position+" CurrentItem = "+fragment.detailViewpager.getCurrentItem());

        if (position == 0) {

            // The entries at indexes 0 and 1 must be ClickablePullToRefreshListFragment instances,
            // or this cast throws.
            if (((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).listView != null) {

                ((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).refresh(true);
            }

        } else if (position == 1) {

            if (((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).listView != null) {

                ((ClickablePullToRefreshListFragment) fragment.fragments.get(position)).refresh(true);
            }

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
