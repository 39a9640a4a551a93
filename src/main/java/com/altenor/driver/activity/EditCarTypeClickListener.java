/*
 * Confirms the edit-car model dialog by putting the car name last tapped in its list into the car
 * name label, then dismissing modelDialog.
 */
package com.altenor.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.altenor.driver.util.DialogUtils;

class EditCarTypeClickListener implements View.OnClickListener {

	final EditCarInfoActivity activity;

	EditCarTypeClickListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A null or empty pending name keeps the label's current text; dismissal happens either
		// way.
		if (!TextUtils.isEmpty(EditCarInfoActivity.defaultCarName))
			activity.carNameText.setText(EditCarInfoActivity.defaultCarName);
		DialogUtils.dismissDialog(activity.modelDialog);
	}
}
