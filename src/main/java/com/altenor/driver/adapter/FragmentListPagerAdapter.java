/*
 * Serves fragments from a list by position for a view pager.
 */
package com.altenor.driver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Kept as given; a null list yields zero pages rather than an error in getCount.
        this.fragments = fragments;
    }

    /**
     * The position must be within the list, since there is no fallback page.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    // Intentionally empty: pages are never destroyed.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
