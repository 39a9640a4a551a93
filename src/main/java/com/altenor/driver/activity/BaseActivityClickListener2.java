/*
 * Forwards every click on the view it is attached to into the activity's handleClick method,
 * whichever view fired.
 */
package com.altenor.driver.activity;

import android.view.View;

class BaseActivityClickListener2 implements View.OnClickListener {

    final BaseActivity activity;

    BaseActivityClickListener2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleClick();
    }

}
