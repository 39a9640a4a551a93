/*
 * Acts on the photo-source choice on the edit-car screen: position 0 starts the camera and
 * position 1 the image picker. The activity receives them under request codes 0 and 1.
 */
package com.altenor.driver.activity;

import com.altenor.driver.R;
import com.altenor.driver.callback.ObjectPositionCallback;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.StorageUtils;
import com.altenor.driver.util.ViewUtils;

class EditCarPhotoSourceListener implements ObjectPositionCallback {

	final EditCarInfoActivity  activity;

	EditCarPhotoSourceListener(EditCarInfoActivity  activity) {
		this.activity = activity;
	}

	@Override
	public void onPositionSelected(Object obj, int position) {
		// The obj argument is not read, and positions other than 0 and 1 fall through and do
		// nothing.
		switch (position) {
		case 0:
			// Without mounted external storage the camera is not started; a short toast shows the
			// insert_sd string instead.
			if (StorageUtils.isExternalStorageMounted())
				CommonUtils.startCamera(activity,  0);
			else
				ViewUtils.showShortToast(activity.getString(R.string.insert_sd));
			break;
		case 1:
			CommonUtils.pickImage(activity, 1);
			break;
		}
	}
}
