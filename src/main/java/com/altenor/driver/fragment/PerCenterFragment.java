/*
 * Builds the driver's personal-center screen: it shows the stored phone number and app version,
 * sets up the zoom header, and sends taps on menu rows to other activities. Two actions go through
 * the network. Check-update sends an init request under HAND_UPGRADE. Logout first shows a dialog,
 * and that dialog's left button sends EMPLOYEE_LOGOUT. Both results are handled in onRequestStart,
 * which on success either clears preferences and opens login, or shows an upgrade dialog whose
 * right button downloads from the URL kept in startInitValue. The fragment is the click listener
 * for both the screen rows and the dialog buttons, so every tap lands in one switch on the view
 * id.
 */
package com.altenor.driver.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.activity.AllOrderActivity;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.activity.CarCheckActivity;
import com.altenor.driver.activity.FeedBackActivity;
import com.altenor.driver.activity.InviteActivity;
import com.altenor.driver.activity.LoginActivity;
import com.altenor.driver.activity.PerOnseldMsgActivity;
import com.altenor.driver.activity.RelyCompanyActivity;
import com.altenor.driver.activity.SubmitDriverMsgListActivity;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeLlogout;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.StartInitResponse;
import com.altenor.driver.util.AppInfoUtils;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.PullZoomView;

public class PerCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the dialog between showing it and the confirm tap, so the bt_alert_left case can
     * dismiss that same dialog.
     */
    private Dialog logoutDialog;
    private TextView phoneView;
    private TextView versionCodeView;
    /**
     * Kept so the bt_alert_right case can dismiss the upgrade dialog it belongs to.
     */
    private Dialog upgradeDialog;
    /**
     * Set only by a successful upgrade check and read when the download button is tapped; before
     * any check it stays null.
     */
    private StartInitResponse.ValueBean startInitValue;
    private PullZoomView pullZoomView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_per_center, container,false);
        initViews(view);      
        return view;
    }

    /**
     * Configures the header: parallax and zoom are switched on, sensitivity is 3.0 and zoom time
     * is 500. It runs at the end of getCallback, after initViews has found pullZoomView.
     */
    private void onEnsureAttached() {
        pullZoomView.setIsParallax(true);
        pullZoomView.setIsZoomEnable(true);
        pullZoomView.setSensitive(3.0F);
        pullZoomView.setZoomTime(500);
    }

    /**
     * The order matters: views are looked up before bindClickListeners and getCallback use the
     * fields, otherwise those calls would hit null references.
     */
    private void initViews(View view) {
        phoneView = (TextView) view.findViewById(R.id.my_phone);
        versionCodeView = (TextView) view.findViewById(R.id.tv_versionCode);
        pullZoomView = (PullZoomView) view.findViewById(R.id.pullZoomView);
        bindClickListeners(view);
        getCallback();
    }

    private void getCallback() {
        // Reads the "phone" preference and falls back to an empty string when nothing is stored.
        phoneView.setText((String) PrefsUtils.getValue("phone",""));
        // String.valueOf turns a null version name into the text "null" instead of throwing. For
        // example, version name "1.2" gives the label "检查更新 当前v1.2版本".
        String version="当前v"+String.valueOf(AppInfoUtils.getAppInfo(BaseApplication.getInstance()).getVersionName())+"版本";
        versionCodeView.setText("检查更新"+" "+version);
        onEnsureAttached();
    }

    private void bindClickListeners(View view) {
        // The phone row is also tappable and opens the personal info screen.
        phoneView.setOnClickListener(this);
        view.findViewById(R.id.all_car).setOnClickListener(this);
        view.findViewById(R.id.dri_msg).setOnClickListener(this);
        view.findViewById(R.id.all_order).setOnClickListener(this);
        view.findViewById(R.id.exit_login).setOnClickListener(this);
        view.findViewById(R.id.ll_feedback).setOnClickListener(this);
        view.findViewById(R.id.ll_rely_company).setOnClickListener(this);
        view.findViewById(R.id.ll_check_update).setOnClickListener(this);
        view.findViewById(R.id.ll_invite_driver).setOnClickListener(this);
    }

    /**
     * The base handling runs first, then the code dispatches on serviceMap; any other service
     * passes through with no extra action.
     */
    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case EMPLOYEE_LOGOUT:
                // Code 100 counts as success. All stored preferences are wiped before the login
                // screen replaces this activity, and any other code does nothing here.
                if (task.response.code == 100) {
                    PrefsUtils.clearPrefs(BaseApplication.getInstance());
                    CommonUtils.startActivityAndFinish(getActivity(), new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case HAND_UPGRADE:
                handleUpgradeResult(task);
                break;
        }
    }

    /**
     * The cast requires HAND_UPGRADE tasks to carry a StartInitResponse.
     */
    private void handleUpgradeResult(NetworkTask task) {
        StartInitResponse response = (StartInitResponse) task.response;
        if (response.code == 100) {
            startInitValue = response.getValue();
            // A non-zero upgrade flag offers the update; otherwise the user only sees the
            // no-update toast.
            if (CommonUtils.isNonZero(startInitValue.upgrade)) {
                upgradeDialog = DialogUtils.showAlertDialog(getActivity(), false, startInitValue.upgradecontent);
                // The right button is wired to this fragment, so the tap lands in onClick's
                // bt_alert_right case.
                upgradeDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
            } else {
                ViewUtils.showShortToast(getString(R.string.no_update));
            }
        } else {
            // For a non-100 code the server's message is shown as it was returned.
            ViewUtils.showShortToast(response.message);
        }
    }


    @Override
    public void onClick(View v) {
        // Ids not listed here, including rows without a listener, fall to default and are ignored.
        switch (v.getId()) {
            case R.id.my_phone:
                Intent personalIntent=new Intent(getActivity(), PerOnseldMsgActivity.class);
                startActivity(personalIntent);
                break;
            case R.id.all_order:
                Intent intent=new Intent(getActivity(), AllOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.all_car:
                Intent to=new Intent(getActivity(), CarCheckActivity.class);
                // Both the extra key and its value are the literal "intent_to", for the opened
                // screen to read.
                to.putExtra("intent_to","intent_to");
                startActivity(to);
                break;
            case R.id.dri_msg:
                Intent i = new Intent(getActivity(), SubmitDriverMsgListActivity.class);
                // Like the car row, this passes a marker extra whose key and value are the same
                // string.
                i.putExtra("mPercentV", "mPercentV");
                startActivity(i);
                break;
            case R.id.ll_rely_company:
                Intent relyIntent=new Intent(getActivity(), RelyCompanyActivity.class);
                startActivity(relyIntent);
                break;
            case R.id.ll_invite_driver:
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.ll_check_update:
                // The result comes back under HAND_UPGRADE and is handled by handleUpgradeResult.
                CommonUtils.sendInitRequest(this, ServiceMap.HAND_UPGRADE);
                break;
            case R.id.exit_login:
                // Logout takes two steps. This tap only shows the dialog and hooks up its left
                // button, and no request is sent until that button is tapped.
                logoutDialog = DialogUtils.showLogoutDialog(getActivity());
                logoutDialog.findViewById(R.id.bt_alert_left).setOnClickListener(this);
                break;
            case R.id.bt_alert_left:
                DialogUtils.dismissDialog(logoutDialog);
                // The request is marked loading and cancelable and uses the text "获取中..."; its
                // response is handled under EMPLOYEE_LOGOUT in onRequestStart.
                HttpRequestHelper.request(new EmployeLlogout(),
                        ServiceMap.EMPLOYEE_LOGOUT, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
                break;
            case R.id.bt_alert_right:
                DialogUtils.dismissDialog(upgradeDialog);
                // If no successful check has run, startInitValue is null and a null URL is passed
                // to startDownload.
                String upgradeUrl = null ==startInitValue ? null : startInitValue.upgradeurl;
                CommonUtils.startDownload(getActivity(), upgradeUrl);
                break;
            default:
                break;
        }
    }
}
