/*
 * Maps an animation type and a direction to an animation resource id; only Gravity.BOTTOM has a
 * mapping, to slide-in or slide-out.
 */
package com.altenor.driver.util;

import android.view.Gravity;

import com.altenor.driver.R;

public class AnimUtils {
    public static int getAnimRes(int animType, boolean animIn) {
        // -1 is returned for any type other than Gravity.BOTTOM, marking that no animation
        // applies.
        int animId = -1;
        switch (animType) {
            case Gravity.BOTTOM:
                animId = animIn ? R.anim.anim_slide_in : R.anim.anim_slide_out;
                break;
            default:
                break;
        }

        return animId;
    }
}
