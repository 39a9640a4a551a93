/*
 * Opens the login screen from the guide screen and finishes the guide, so pressing back from login
 * does not return to it.
 */
package com.altenor.driver.activity;

import android.content.Intent;
import android.view.View;

class GuideLoginClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideLoginClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
