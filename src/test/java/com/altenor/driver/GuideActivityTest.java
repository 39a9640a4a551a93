/*
 * Drives the guide pager with Robolectric. It checks that the enter control appears only on the
 * last of the four pages, and that clicking it opens login and finishes the guide.
 */
package com.altenor.driver;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.altenor.driver.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends AppTestBase {

    @Test
    public void lastPageEntersLogin() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View enter = guide.findViewById(R.id.tv_to_home);
        // Page indices run from 0 to 3, so item 3 is the last page and item 2 is the page before
        // it, where the control must stay GONE.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals("LoginActivity", screenOf(awaitNextActivity()));
        assertTrue(guide.isFinishing());
    }
}
