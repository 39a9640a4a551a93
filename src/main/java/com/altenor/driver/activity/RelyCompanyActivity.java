/*
 * Shows three pages in a ViewPager, from RelyCompanyFragment, ReceiveInvatationFragment and
 * SendInvitationFragment, under an IndicateTab strip. The action button opens
 * ApplyCompanyActivity.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.altenor.driver.R;
import com.altenor.driver.adapter.FragmentListPagerAdapter;
import com.altenor.driver.fragment.ReceiveInvatationFragment;
import com.altenor.driver.fragment.RelyCompanyFragment;
import com.altenor.driver.fragment.SendInvitationFragment;
import com.altenor.driver.view.IndicateTab;

import java.util.ArrayList;

public class RelyCompanyActivity extends BaseActivity {

    private IndicateTab indicateTab;
    private ViewPager viewPager;


    private void initViews() {
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);

        indicateTab = (IndicateTab) this.findViewById(R.id.indicate_tab);
        // Called after both views are found, because setupTabs sets the adapter and attaches the
        // tab to the pager.
        setupTabs();
    }

    private void setupTabs() {
        setTitle(R.string.rely_company);
        setActionButton(R.string.apply_adjunct, null);
        ArrayList<Fragment> fragments = new ArrayList<>();

        // The order of this list is the page order the adapter and tab use.
        fragments.add(new RelyCompanyFragment());
        fragments.add(new ReceiveInvatationFragment());//收到邀请
        fragments.add(new SendInvitationFragment());//发出邀请

        // getDimension returns the dp17 dimension already converted to pixels.
        indicateTab.setTitleSize(getResources().getDimension(R.dimen.dp17));

        viewPager.setAdapter(new FragmentListPagerAdapter(this.getSupportFragmentManager(), fragments));
        // Attached after the adapter is set, with page 0 selected at start.
        indicateTab.setViewPager(viewPager, 0);

    }

    @Override
    protected void onActionClicked() {
        super.onActionClicked();
        //申请加入企业
        Intent intent = new Intent(this, ApplyCompanyActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rely_company);
        initViews();
    }


}
