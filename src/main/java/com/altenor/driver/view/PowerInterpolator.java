package com.altenor.driver.view;

import android.view.animation.Interpolator;

/**
 * Power-curve interpolator with exponent power*2, which accelerates or decelerates depending on
 * the last reverse flag given.
 */
class PowerInterpolator implements Interpolator {

    private float power;
    private boolean reverse;

    public float getPower() {
        return power;
    }

    public float interpolate(float input, boolean reverse) {
        // Stores the flag in a field, so later direct calls to getInterpolation keep the same
        // direction.
        this.reverse = reverse;
        return getInterpolation(input);
    }

    public void setPower(float power) {
        this.power = power;
    }

    // reverse为true时为减速曲线，否则为加速曲线
    @Override
    public float getInterpolation(float t) {
           // For example, with power 1 and t 0.5 the accelerating curve gives 0.25 and the
           // decelerating one gives 0.75; a power of 0 yields 1 for any t.
           if (reverse)
               return (float) (1 - Math.pow(1 - t, power * 2));
           else
               return (float) Math.pow(t, power * 2);
    }
}
