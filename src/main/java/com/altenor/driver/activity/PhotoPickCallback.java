/*
 * Acts on a choice from a two-entry photo menu for OnselfMsgEActivity. Position 0 starts the
 * camera and position 1 opens image picking; any other position does nothing.
 */
package com.altenor.driver.activity;

import com.altenor.driver.R;
import com.altenor.driver.callback.ObjectPositionCallback;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.StorageUtils;
import com.altenor.driver.util.ViewUtils;

class PhotoPickCallback implements ObjectPositionCallback {
    final OnselfMsgEActivity activity;

    PhotoPickCallback(OnselfMsgEActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(Object view, int position) {
        switch (position) {
            case 0:

                // The camera starts only when external storage is mounted. Otherwise a short toast
                // is shown and nothing is launched.
                if (StorageUtils.isExternalStorageMounted()) {
                    CommonUtils.startCamera(activity, 0);
                } else {
                    ViewUtils.showShortToast(activity.getString(R.string.insert_sd));
                }

                break;
            case 1:
                CommonUtils.pickImage(activity, 1);
                break;
        }
    }
}
