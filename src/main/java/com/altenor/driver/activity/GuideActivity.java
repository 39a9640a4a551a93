/*
 * Full-screen introduction that pages through four fixed guide images. The enter button appears
 * only on the last page, where it gets a GuideLoginClickListener; on other pages it is hidden.
 */
package com.altenor.driver.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.adapter.BannerPagerAdapter;
import com.altenor.driver.util.Logger;
import com.altenor.driver.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A Guide Activity for guide users to use Application
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private TextView enterButton;
    private List pageIds;

    /**
     * Appends the four images in order to the given list and returns that same list, which becomes
     * the pager's page list.
     */
    private List<Integer> addGuideImages(List<Integer> pageIds) {
        int[] guideImages = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
        for (int i = 0; i < guideImages.length; i++) {
            pageIds.add(guideImages[i]);
        }
        return pageIds;
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        enterButton = (TextView) findViewById(R.id.tv_to_home);
        pageIds = new ArrayList<>();
        pageIds = addGuideImages(pageIds);
        viewPager.setAdapter(new BannerPagerAdapter(this, pageIds, false));
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger.debug("onPageScrollStateChanged");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.debug("onPageScrolled");
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("onPageSelected");
        // With four pages, the button shows only at position 3, and paging back hides it again. A
        // new listener is set each time the last page is reached.
        if (position == pageIds.size() - 1) {
            enterButton.setVisibility(View.VISIBLE);
            enterButton.setOnClickListener(new GuideLoginClickListener(this));
        } else {
            enterButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the full-screen setting is in place
        // before the layout is attached.
        ViewUtils.setFullScreen(this);   //设置不显示状态栏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideactivity);
        hideTitleBar();
        initViews();
    }

}
