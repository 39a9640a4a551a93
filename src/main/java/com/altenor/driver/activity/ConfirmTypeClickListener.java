/*
 * Handles a confirm button in a type dialog: it checks that the activity has a selected in or out
 * type and closes the dialog only when one is present. A mode equal to CarBillFragment.requestIn
 * checks the in selection, and any other mode checks the out selection. A present selection has
 * its name copied into the matching label.
 */
package com.altenor.driver.activity;

import android.app.Dialog;
import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.fragment.CarBillFragment;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.ViewUtils;

class ConfirmTypeClickListener implements View.OnClickListener {
    final FilterCarOwnerActivity activity;
    final int mode;
    final Dialog dialog;

    ConfirmTypeClickListener(FilterCarOwnerActivity activity, int mode, Dialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        boolean isError = false;
        if (mode == CarBillFragment.requestIn) {
            isError = validateInTypeSelected();
        } else {
            isError = validateOutTypeSelected();
        }
        // When nothing is selected, the dialog stays open after the toast so the user can still
        // pick a type.
        if (!isError) {
            DialogUtils.dismissDialog(dialog);
        }
    }

    private boolean validateInTypeSelected() {
        boolean isError = false;

        if (activity.selectedInType == null) {
            ViewUtils.showShortToast(activity.getString(R.string.sel_a_type));
            isError = true;
        } else if (CarBillFragment.requestIn == mode) {
            activity.inTypeView.setText(activity.selectedInType.name);
        }

        return isError;
    }

    private boolean validateOutTypeSelected() {
        boolean isError = false;

        if (activity.selectedOutType == null) {
            ViewUtils.showShortToast(activity.getString(R.string.sel_a_type));
            isError = true;
        } else if (CarBillFragment.requestOut == mode) {
            activity.outTypeView.setText(activity.selectedOutType.name);
        }

        return isError;
    }
}
