/*
 * Confirms the edit-car length dialog by putting the car length last tapped in its list into the
 * length label, then dismissing lengthDialog.
 */
package com.altenor.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.altenor.driver.util.DialogUtils;

class EditCarPlateClickListener implements View.OnClickListener {

	final EditCarInfoActivity activity;

	EditCarPlateClickListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// If no length is pending (null or empty), the label is left alone, though the dialog is
		// still dismissed.
		if (!TextUtils.isEmpty(EditCarInfoActivity.defaultCarLength))
			activity.carLengthText.setText(EditCarInfoActivity.defaultCarLength);
		DialogUtils.dismissDialog(activity.lengthDialog);
	}
}
