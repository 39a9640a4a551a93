/*
 * Serves fragments and their matching tab titles by position for a view pager.
 */
package com.altenor.driver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = null;

    private String[] titles = null;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position falls back to the first fragment; for example, position 3 of a
        // three-fragment list returns fragment 0.
        return position < fragments.size() ? fragments.get(position) : fragments.get(0);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is null or an empty array, every page gets a null title.
        return titles != null && titles.length > 0 ? titles[position] : null;
    }
}
