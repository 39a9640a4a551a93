package com.altenor.driver.view;

import android.graphics.Paint;

/**
 * Fill-style paint for the indicator; its colour is left to the code that uses it.
 */
class IndicatorFillPaint extends Paint {

    final IndicateTab indicateTab;

    IndicatorFillPaint(IndicateTab indicateTab,int flags) {
        super(flags);
        this.indicateTab=indicateTab;
        setStyle(Style.FILL);
    }
}
