/*
 * Click listener that cancels the held dialog, firing its cancel listener, and then dismisses it.
 */
package com.altenor.driver.util;

import android.app.Dialog;
import android.view.View;

final class CancelAndDismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    CancelAndDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        dialog.dismiss();
    }
}
