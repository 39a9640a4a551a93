/*
 * Handles the photo-source choice on the driver order detail screen: position 0 opens the camera
 * and position 1 opens the image picker. Each uses its own request code for the activity's result.
 */
package com.altenor.driver.activity;

import com.altenor.driver.R;
import com.altenor.driver.callback.ObjectPositionCallback;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.StorageUtils;
import com.altenor.driver.util.ViewUtils;

class DriverOrderDetailOptionListener implements ObjectPositionCallback {

	final DriverOrderDetailActivity activity;

	DriverOrderDetailOptionListener(DriverOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionSelected(Object obj, int position) {
		// Positions other than 0 and 1 do nothing, and the obj argument is not read.
		switch (position) {
		case 0:
			// The camera starts only if external storage is mounted; otherwise a short toast shows
			// the insert_sd string.
			if (StorageUtils.isExternalStorageMounted())
				CommonUtils.startCamera(activity, 0);
			else
				ViewUtils.showShortToast(activity.getString(R.string.insert_sd));
			break;
		case 1:
			CommonUtils.pickImage(activity, 1);
			break;
		}
	}
}
