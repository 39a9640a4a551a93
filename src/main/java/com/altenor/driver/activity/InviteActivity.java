/*
 * Two-tab screen. A ViewPager holds HandleTaskFragment and CurrentBandFragment, and an IndicateTab
 * strip is bound to it, starting on the first tab.
 */
package com.altenor.driver.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.altenor.driver.R;
import com.altenor.driver.adapter.FragmentListPagerAdapter;
import com.altenor.driver.fragment.CurrentBandFragment;
import com.altenor.driver.fragment.HandleTaskFragment;
import com.altenor.driver.view.IndicateTab;

import java.util.ArrayList;
import java.util.List;

/**
 * An Activity of invite.
 */
public class InviteActivity extends BaseActivity {

    private ViewPager viewPager;
    private IndicateTab indicateTab;

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicateTab = (IndicateTab) findViewById(R.id.indicate_tab);
        setupPager();
    }

    private void setupPager() {
        setTitle(getString(R.string.invite));
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(new HandleTaskFragment());
        listFragment.add(new CurrentBandFragment());
        // Page order follows the list: index 0 is HandleTaskFragment and index 1 is
        // CurrentBandFragment.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), listFragment));
        indicateTab.setTitleSize(getResources().getDimension(R.dimen.dp17));
        // The strip is bound after the adapter is set and starts on page 0.
        indicateTab.setViewPager(viewPager, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        initViews();
    }

}
