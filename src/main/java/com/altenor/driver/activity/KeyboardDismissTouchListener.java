/*
 * On each touch, looks up the focused view under the activity's decor view and passes it to
 * KeyboardUtil.toggleSoftInput with false, skipping the call when nothing has focus.
 */
package com.altenor.driver.activity;

import android.view.MotionEvent;
import android.view.View;

import com.altenor.driver.util.KeyboardUtil;

class KeyboardDismissTouchListener implements View.OnTouchListener {

    final BaseActivity activity;

    KeyboardDismissTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View view = activity.getWindow().getDecorView().findFocus();
        if (view != null) {
            KeyboardUtil.toggleSoftInput(view, false);
        }
        // Returning false lets the touched view still handle the event.
        return false;
    }

}
