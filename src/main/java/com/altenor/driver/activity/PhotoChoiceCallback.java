/*
 * Turns the option a user picks into a photo source for SubmitDriverMsgEditingActivity: position 0
 * opens the camera, position 1 opens the image picker, and any other position does nothing.
 */
package com.altenor.driver.activity;

import com.altenor.driver.R;
import com.altenor.driver.callback.ObjectPositionCallback;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.StorageUtils;
import com.altenor.driver.util.ViewUtils;

class PhotoChoiceCallback
    implements ObjectPositionCallback
{

    PhotoChoiceCallback(SubmitDriverMsgEditingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPositionSelected(Object obj, int i)
    {
        switch (i)
        {
        default:
            return;

        case 0:
            // The camera is used only when external storage is mounted; otherwise the insert_sd
            // toast is shown and no camera starts.
            if (StorageUtils.isExternalStorageMounted())
            {
                // The camera call passes 0 and the picker call passes 1, the same numbers as their
                // option positions.
                CommonUtils.startCamera(activity, 0);
                return;
            } else
            {
                ViewUtils.showShortToast(activity.getString(R.string.insert_sd));
                return;
            }

        case 1:
            CommonUtils.pickImage(activity, 1);
            break;
        }
    }

    final SubmitDriverMsgEditingActivity activity;
}
