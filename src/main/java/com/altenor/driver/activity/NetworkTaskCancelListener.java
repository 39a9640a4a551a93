/*
 * When the loading dialog is cancelled, clears the activity's loading state, cancels the task,
 * lets the activity react, and goes back if the task asks for it.
 */
package com.altenor.driver.activity;

import android.content.DialogInterface;

import com.altenor.driver.http.NetworkTask;

class NetworkTaskCancelListener implements DialogInterface.OnCancelListener {

    final BaseActivity activity;
    final NetworkTask task;

    NetworkTaskCancelListener(BaseActivity activity, NetworkTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Set to zero rather than decremented, so other tasks still in progress are no longer
        // counted.
        activity.loadingCount = 0;
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.progressDialog = null;
        task.cancel();
        activity.onLoadingCancelled();
        if (task.shouldGoBackOnCancel()) {
            activity.onBackPressed();
        }
    }

}
