/*
 * On any click, cancels the stored dialog so its cancel handling runs, then calls dismiss on it.
 */
package com.altenor.driver.util;

import android.app.Dialog;
import android.view.View;

final class CancelAndDismissListener implements View.OnClickListener {
    final Dialog dialog;

    CancelAndDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        dialog.dismiss();
    }
}
