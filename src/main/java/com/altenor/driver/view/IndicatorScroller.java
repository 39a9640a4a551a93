package com.altenor.driver.view;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

/**
 * Scroller for the tab strip with an accelerate-then-decelerate curve, whose duration always comes
 * from the strip's scrollDuration.
 */
class IndicatorScroller extends Scroller {

    final IndicateTab indicateTab;

    public IndicatorScroller(IndicateTab indicateTab,Context context) {
        super(context, new AccelerateDecelerateInterpolator());
        this.indicateTab=indicateTab;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The default-duration overload is routed to the strip's duration too.
        super.startScroll(startX, startY, dx, dy, indicateTab.scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored; scrollDuration is read fresh on each call, so changes
        // take effect on the next scroll.
        super.startScroll(startX, startY, dx, dy, indicateTab.scrollDuration);
    }
}
