/*
 * Closes both the stored activity and its dialog on click, calling finish first and dismissing
 * through DialogUtils.dismissDialog afterwards.
 */
package com.altenor.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class FinishAndDismissListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    FinishAndDismissListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        DialogUtils.dismissDialog(dialog);
    }
}
