/*
 * On any touch, passes the view holding focus in the activity's window to
 * KeyboardUtil.toggleSoftInput with false; nothing happens when no view has focus, and returning
 * false leaves the touch unconsumed.
 */
package com.altenor.driver.activity;

import android.view.MotionEvent;
import android.view.View;

import com.altenor.driver.util.KeyboardUtil;

class FocusHideTouchListener implements View.OnTouchListener {

    final BaseActivity activity;

    FocusHideTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View view = activity.getWindow().getDecorView().findFocus();
        if (view != null) {
            KeyboardUtil.toggleSoftInput(view, false);
        }
        return false;
    }

}
