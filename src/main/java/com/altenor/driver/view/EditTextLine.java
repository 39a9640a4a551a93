/*
 * An EditText that, after its normal drawing, draws a 3-pixel light line across its full width one
 * pixel above the bottom edge.
 */
package com.altenor.driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/** 
 * 在EditText下面多画了一条灰色线
 */
public class EditTextLine extends EditText {

    private Paint linePaint = new Paint();

    public EditTextLine(Context context, AttributeSet attrs) {
        super(context, attrs);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.rgb(235,235,235));
        linePaint.setStrokeWidth(3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画线
        canvas.drawLine(0, this.getHeight() - 1, this.getWidth() - 1, this.getHeight() - 1, linePaint);
    }
}
