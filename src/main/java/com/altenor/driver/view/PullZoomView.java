package com.altenor.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Scroll view of the personal centre. Its content child is the view tagged "content"; the zoom
 * settings are accepted but not acted on: the header scrolls like the rest.
 */
public class PullZoomView extends ScrollView {

    int contentTop;
    View contentView;

    public PullZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = findViewWithTag("content");
        if (contentView != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(new PullZoomLayoutListener(this));
        }
    }

    public void setIsParallax(boolean isParallax) {
    }

    public void setIsZoomEnable(boolean isZoomEnable) {
    }

    public void setSensitive(float sensitive) {
    }

    public void setZoomTime(int zoomTime) {
    }
}
