/*
 * Handles the agree and refuse buttons of a pending invitation row, choosing by the clicked view's
 * id. Each branch sends a request with the invitation id, DRIVER_ACCEPT or DRIVER_REFUSE, with the
 * adapter's activity as host. It then removes the item from the adapter's list straight away and
 * redraws, and shows the matching popup with the employer phone. Clicks from any other view id do
 * nothing.
 */
package com.altenor.driver.fragment;

import android.app.Activity;
import android.view.View;

import com.altenor.driver.R;
import com.altenor.driver.activity.InviteActivity;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverAcceptParam;
import com.altenor.driver.param.DriverRefuseParam;
import com.altenor.driver.response.DriverEmployersWaitResponse;
import com.altenor.driver.util.ViewUtils;

class InviteHandleClickListener implements View.OnClickListener {

    final InviteWaitAdapter adapter;
    DriverEmployersWaitResponse.ValueBean item;

    public InviteHandleClickListener(InviteWaitAdapter adapter,
                                     DriverEmployersWaitResponse.ValueBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agree:
                DriverAcceptParam accept = new DriverAcceptParam();
                accept.invitationId = String.valueOf(item.id);
                // adapter.activity must be an InviteActivity, or this cast throws
                // ClassCastException; the refuse branch has the same rule.
                HttpRequestHelper.request(accept, ServiceMap.DRIVER_ACCEPT, (InviteActivity) adapter.activity, "获取中...");
                // The item is removed before any response arrives, so the row disappears even if
                // the request later fails.
                adapter.getItems().remove(item);
                adapter.notifyDataSetChanged();
                ViewUtils.showAgreePopup(adapter.activity, item.employerphone);
                break;
            case R.id.btn_refuse:
                DriverRefuseParam refuse = new DriverRefuseParam();
                refuse.invitationId = String.valueOf(item.id);
                HttpRequestHelper.request(refuse, ServiceMap.DRIVER_REFUSE, (InviteActivity) adapter.activity, "获取中...");
                adapter.getItems().remove(item);
                adapter.notifyDataSetChanged();

                ViewUtils.showRefusePopup(adapter.activity, item.employerphone);
                break;
        }
    }
}
