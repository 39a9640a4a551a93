package com.altenor.driver.view;

import android.graphics.Color;
import android.graphics.Paint;

import com.altenor.driver.util.DensityUtil;

/**
 * Stroke paint for the indicator border: a light grey outline with no fill.
 */
class IndicatorBorderPaint extends Paint {

    final IndicateTab indicateTab;

    IndicatorBorderPaint(IndicateTab indicateTab,int flags) {
        super(flags);
        this.indicateTab=indicateTab;
        setColor(Color.parseColor("#e0e0e0"));
        // The 2dp width is converted using the tab's context, so the tab must have a context when
        // this paint is built.
        setStrokeWidth(DensityUtil.dp2px(indicateTab.getContext(),2f));
        setStyle(Style.STROKE);
    }
}
