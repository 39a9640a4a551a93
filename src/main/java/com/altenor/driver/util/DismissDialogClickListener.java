/*
 * Click listener that closes its dialog through DialogUtils.dismissDialog rather than calling
 * dismiss on the dialog directly.
 */
package com.altenor.driver.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissDialog(dialog);
    }
}
