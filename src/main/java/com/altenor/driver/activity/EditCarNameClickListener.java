/*
 * Confirms the edit-car province dialog by copying the city last tapped in its list into the city
 * label, then dismissing the dialog.
 */
package com.altenor.driver.activity;

import android.text.TextUtils;
import android.view.View;

import com.altenor.driver.util.DialogUtils;

class EditCarNameClickListener implements View.OnClickListener {

	final EditCarInfoActivity activity;

	EditCarNameClickListener(EditCarInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A null or empty pending city leaves the label as it was, but the dialog is still
		// dismissed.
		if (!TextUtils.isEmpty(EditCarInfoActivity.defaultCity))
			activity.cityText.setText(EditCarInfoActivity.defaultCity);
		DialogUtils.dismissDialog(activity.provinceDialog);
	}
}
