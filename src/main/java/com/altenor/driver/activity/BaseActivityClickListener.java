/*
 * Sends every click to BaseActivity.onTitleBarClick and ignores which view was clicked, so one
 * instance can serve any title bar view.
 */
package com.altenor.driver.activity;

import android.view.View;

class BaseActivityClickListener
    implements View.OnClickListener
{

    BaseActivityClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onTitleBarClick();
    }

    final BaseActivity activity;
}
