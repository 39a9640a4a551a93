package com.altenor.driver.view;

import android.animation.ValueAnimator;

/**
 * On each animation frame, passes the animated float to the tab strip as the new indicator
 * position.
 */
class IndicatorAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    final IndicateTab indicateTab;

    IndicatorAnimationUpdater(IndicateTab indicateTab) {
        this.indicateTab=indicateTab;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast only works if the animator produces Float values, such as one built with
        // ofFloat.
        float x=(Float)animation.getAnimatedValue();
        indicateTab.updateIndicator(x);
    }
}
