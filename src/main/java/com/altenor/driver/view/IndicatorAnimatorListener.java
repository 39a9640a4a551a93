package com.altenor.driver.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Reports tab selection around the indicator animation: at start it fires onTabSelect, and at an
 * end that was not cancelled it fires onTabSelected, both with the current tab's text and index.
 */
class IndicatorAnimatorListener extends AnimatorListenerAdapter {

    final IndicateTab indicateTab;

    IndicatorAnimatorListener(IndicateTab indicateTab) {
        this.indicateTab=indicateTab;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (indicateTab.listener!=null)
            indicateTab.listener.onTabSelect(indicateTab.tabs[indicateTab.currentIndex], indicateTab.currentIndex);
        // Removing and then re-adding leaves this listener attached exactly once, at the end of
        // the animator's listener list.
        animation.removeListener(this);
        animation.addListener(this);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled run skips the end callback, so onTabSelected fires only for animations that
        // finish.
        if (!indicateTab.cancelled){
            animation.removeListener(this);
            animation.addListener(this);
            if (indicateTab.listener!=null)
                indicateTab.listener.onTabSelected(indicateTab.tabs[indicateTab.currentIndex], indicateTab.currentIndex);
        }
    }
}
