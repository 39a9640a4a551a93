/*
 * Hands its stored dialog to DialogUtils.dismissDialog whenever the view it is attached to is
 * clicked.
 */
package com.altenor.driver.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(dialog);
    }
}
