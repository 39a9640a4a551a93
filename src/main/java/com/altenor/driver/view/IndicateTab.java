/*
 * Draws a row of equal-width tab titles with a filled rectangle under the current one and keeps it
 * in step with a ViewPager. setViewPager registers this view as the pager's page listener. A page
 * selected by a swipe, or by a tap here (onTouchEvent sets the pager's item), reaches
 * onPageSelected, which animates indicatorX toward the new tab. currentIndex decides both the
 * indicator's target and which title is drawn white. Positions are in pixels, so they are
 * recomputed when the size changes.
 */
package com.altenor.driver.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.altenor.driver.R;

import java.lang.reflect.Field;

/**
 * Tab strip over a ViewPager. Titles come from the string array named by app:tabs; a filled
 * indicator slides under the current tab, a tap turns the pager to the tapped tab.
 */
public class IndicateTab extends View implements ViewPager.OnPageChangeListener {

    int scrollDuration = 300;
    IndicateTabListener listener;
    String[] tabs;
    int currentIndex;
    /**
     * True only while setTabIndex is cancelling a running animator, so code reached from that
     * cancel can tell it apart from a normal end.
     */
    boolean cancelled;
    private ViewPager viewPager;
    private ValueAnimator animator;
    private float indicatorX;
    private final Paint fillPaint = new IndicatorFillPaint(this, Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new IndicatorBorderPaint(this, Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new IndicatorTextPaint(this, Paint.ANTI_ALIAS_FLAG);

    public IndicateTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicateTab);
        int tabsId = a.getResourceId(R.styleable.IndicateTab_tabs, 0);
        a.recycle();
        tabs = tabsId == 0 ? new String[0] : getResources().getStringArray(tabsId);
        fillPaint.setColor(getResources().getColor(R.color.c_3498db));
    }

    public void setTitleSize(float px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    public void setViewPager(ViewPager pager, int startIndex) {
        viewPager = pager;
        try {
            // Swaps the pager's private mScroller for an IndicatorScroller by reflection. Any
            // failure is swallowed and the pager keeps its own scroller.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(pager, new IndicatorScroller(this, getContext()));
        } catch (Exception e) {
        }
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(startIndex);
        post(new TabIndexRunnable(this, startIndex));
    }

    private float tabWidth() {
        // Zero tabs give a width of 0 instead of dividing by zero; 300 px over 3 tabs gives 100.
        return tabs.length == 0 ? 0 : (float) getWidth() / tabs.length;
    }

    void setTabIndex(int index, boolean animate) {
        if (animator != null && animator.isRunning()) {
            cancelled = true;
            animator.cancel();
            cancelled = false;
        }
        currentIndex = index;
        float target = index * tabWidth();
        if (!animate) {
            updateIndicator(target);
            return;
        }
        // Starts from the current indicatorX, so a tab chosen mid-animation slides on from
        // wherever the indicator is.
        animator = ValueAnimator.ofFloat(indicatorX, target);
        animator.setDuration(scrollDuration);
        animator.addUpdateListener(new IndicatorAnimationUpdater(this));
        animator.addListener(new IndicatorAnimatorListener(this));
        animator.start();
    }

    void updateIndicator(float x) {
        indicatorX = x;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // indicatorX is in pixels, so it is reset from currentIndex whenever the width changes.
        indicatorX = currentIndex * tabWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = tabWidth();
        int h = getHeight();
        canvas.drawRect(indicatorX, 0, indicatorX + w, h, fillPaint);
        canvas.drawRect(0, 0, getWidth(), h, borderPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically, since ascent is negative. With h 40, ascent -12 and descent
        // 4, the baseline is 20 - (-4) = 24.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < tabs.length; i++) {
            textPaint.setColor(i == currentIndex ? 0xffffffff : getResources().getColor(R.color.c_666666));
            canvas.drawText(tabs[i], w * i + w / 2, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && viewPager != null && tabs.length > 0) {
            // Picks the tab from the tap's x: width 300, 3 tabs, x 250 gives 2. The min keeps a
            // tap at the right edge from giving 3.
            viewPager.setCurrentItem(Math.min((int) (event.getX() / tabWidth()), tabs.length - 1));
        }
        // Returns true for every event so that the gesture's ACTION_UP is delivered here.
        return true;
    }

    @Override
    public void onPageSelected(int position) {
        setTabIndex(position, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
