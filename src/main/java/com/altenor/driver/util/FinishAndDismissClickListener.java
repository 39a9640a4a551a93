/*
 * On click, finishes the held activity and then dismisses the dialog through DialogUtils; finish
 * only schedules the close, so the dismiss still runs.
 */
package com.altenor.driver.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

final class FinishAndDismissClickListener implements View.OnClickListener {
    final Activity activity;
    final Dialog dialog;

    FinishAndDismissClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        DialogUtils.dismissDialog(dialog);
    }
}
