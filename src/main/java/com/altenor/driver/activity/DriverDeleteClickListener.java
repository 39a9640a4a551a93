/*
 * Handles both steps of deleting one driver. A tap on the row's delete view opens a confirm dialog
 * that uses this same listener, and a tap on the dialog's left button removes the driver. All of
 * this works through static fields of SubmitDriverMsgListActivity (dialog, adapter, headerView,
 * currentActivity), so those must be set before any click arrives.
 */
package com.altenor.driver.activity;

import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverDelinParam;
import com.altenor.driver.response.DriverManagerlistResponse;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.ViewUtils;

class DriverDeleteClickListener
    implements View.OnClickListener
{

    public DriverDeleteClickListener(DriverManagerlistResponse.ValueBean.EmployerdriversBean driver)
    {
        this.driver = driver;
    }

    @Override
    public void onClick(View view)
    {
        // Only the dialog's left button and the row's delete view act; any other view id returns
        // without doing anything.
        switch (view.getId())
        {
        default:
            return;

        case R.id.bt_alert_left:
            // On confirm, the row is taken out of the local list and redrawn before the delete
            // request is sent. The request reports back to the current activity, which is cast to
            // HttpCallback.
            DialogUtils.dismissDialog(SubmitDriverMsgListActivity.dialog);
            SubmitDriverMsgListActivity.adapter.getItems().remove(driver);
            SubmitDriverMsgListActivity.adapter.notifyDataSetChanged();
            // When there is no header view, view stays null when it is passed to
            // ViewUtils.hideView.
            if (SubmitDriverMsgListActivity.headerView == null)
            {
                view = null;
            } else
            {
                view = SubmitDriverMsgListActivity.headerView.findViewById(R.id.tv_item_title);
            }
            ViewUtils.hideView(view);
            DriverDelinParam param = new DriverDelinParam();
            // The invitation id is sent as text made from the driver's numeric invitation id.
            param.invitationId = String.valueOf(driver.getInvitationid());
            HttpRequestHelper.request(param, ServiceMap.DRIVER_DELINV, (HttpCallback)SubmitDriverMsgListActivity.currentActivity, "\u83B7\u53D6\u4E2D...", new int[0]);
            return;

        case R.id.tv_del:
            // The dialog gets this listener, so its button taps come back into this same switch.
            SubmitDriverMsgListActivity.dialog = DialogUtils.showDeleteDialog(SubmitDriverMsgListActivity.currentActivity, this);
            break;
        }
    }

    DriverManagerlistResponse.ValueBean.EmployerdriversBean driver;
}
