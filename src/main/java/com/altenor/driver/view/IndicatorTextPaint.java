package com.altenor.driver.view;

import android.text.TextPaint;

/**
 * Text paint for tab labels, centred horizontally on the x given when drawing.
 */
class IndicatorTextPaint extends TextPaint {

    final IndicateTab indicateTab;

    IndicatorTextPaint(IndicateTab indicateTab,int flags) {
        super(flags);
        this.indicateTab=indicateTab;
        setTextAlign(Align.CENTER);
    }
}
