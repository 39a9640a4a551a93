/*
 * Runs a driver-management screen: the activity reads its launch extras, then hosts a
 * pull-to-refresh list fragment that fetches the driver list and fills a shared header view with
 * the owner's own-driver block, an invite entry and a delete link. State moves between the
 * activity and the fragment through static fields (the current activity, the launch target, the
 * percent extra, the invited phone, the adapter, the header view and the delete dialog), because
 * the fragment is a static nested class. The invite request uses the activity as its callback, so
 * its result arrives in the activity's onRequestStart, which refreshes the fragment. The skip
 * button leaves for MainTabActivity, choosing the tab from intentTo.
 */
package com.altenor.driver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.ClickablePullToRefreshListFragment;
import com.altenor.driver.http.HttpCallback;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverDlelParam;
import com.altenor.driver.param.DriverInvitationParam;
import com.altenor.driver.param.DriverManagelistParam;
import com.altenor.driver.param.ProductListWrapperParam;
import com.altenor.driver.response.BaseResponse;
import com.altenor.driver.response.DriverManagerlistResponse;
import com.altenor.driver.util.CommonUtils;
import com.altenor.driver.util.DialogUtils;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ValidationUtils;
import com.altenor.driver.util.ViewUtils;
import com.altenor.driver.view.ListDataAdapter;

public class SubmitDriverMsgListActivity extends BaseActivity{

    /**
     * Set when the invite dialog is confirmed and read again when the invitation result arrives,
     * so the toast names the number that was sent.
     */
    static String invitePhone;
    /**
     * Set in onCreate before the fragment is added; the fragment uses it as its Context and as the
     * HttpCallback for its requests.
     */
    static Activity currentActivity;
    /**
     * Comes from the launch extra "intent_to" and can be replaced in onActivityResult; a non-empty
     * value relabels the skip button, picks the transport_manager tab and shows the own-driver
     * block.
     */
    static String intentTo;
    /**
     * From the extra "mPercentV": any non-empty value hides the skip button, and the exact literal
     * "mPercentV" also hides the own-driver block in setupAdapter.
     */
    static String percentValue;
    private Button skipButton;
    private SubmitDriverMsgListActivity.DriverMsgFragment driverMsgFragment;
    /**
     * Created lazily by getCallback and reused across fragment instances until onDestroy clears
     * it.
     */
    static SubmitDriverMsgAdapter adapter;
    /**
     * Inflated in ensureAttached; the list-result handling and the delete click both look up views
     * in it.
     */
    static View headerView;
    static Dialog dialog;

    private void initViews(){
        skipButton = (Button) findViewById(R.id.btn_skip_add);
        percentValue = getIntent().getStringExtra("mPercentV");
        setupFragment();
    }

    /**
     * Replaces whatever is in frame_content with a new fragment on each call, and hides the skip
     * button when a percent value was passed.
     */
    private void setupFragment() {
        setTitle(getString(R.string.driver_info));
        if (!TextUtils.isEmpty(percentValue)){
            ViewUtils.hideView(skipButton);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        driverMsgFragment = new SubmitDriverMsgListActivity.DriverMsgFragment();
        ft.replace(R.id.frame_content, driverMsgFragment);
        ft.commit();
    }

    /**
     * States 1, 2 and 5 show the state_zh text; any other state shows state_e. For example, state
     * 3 falls to the else branch and shows state_e.
     */
    public static void setTextByState(int state ,TextView order_state, String state_zh, String state_e) {
        if (state == 2 || state == 5 || state == 1) {
            order_state.setText(state_zh);
        } else {
            order_state.setText(state_e);
        }
    }

    @Override
    public void onRequestStart(final NetworkTask task) {
        super.onRequestStart(task);
        switch (task.serviceMap) {
            case DRIVER_INVITATION:
                BaseResponse response = task.response;
                if (response.code == 100) {
                    ViewUtils.showShortToast("邀请手机号为 "+ invitePhone+ " 信息已发出");
                    driverMsgFragment.refresh(true);
                } else {
                    ViewUtils.showShortToast(response.message);
                }
                break;
        }
    }

    /**
     * Static nested so it has no reference to an activity instance; it reaches the activity only
     * through the static fields above.
     */
    public static class DriverMsgFragment extends ClickablePullToRefreshListFragment implements View.OnClickListener{
        private Dialog alertDialog;
        private DriverManagerlistResponse.ValueBean.OwnBean ownDriver;

        /**
         * On code 100 it stores the own driver and shows the delete link only when that driver
         * exists. When the employer-driver list is null, the title is hidden and the own-driver
         * block is shown. Any other code shows the message, and the header is left unchanged.
         */
        private void handleDriverListResult(NetworkTask task) {
            DriverManagerlistResponse responseMsg = (DriverManagerlistResponse) task.response;
            if (responseMsg.code == 100) {
                ownDriver = ((DriverManagerlistResponse)task.response).getValue().getOwn();
                headerView.findViewById(R.id.tv_del).setVisibility(ownDriver == null ? View.GONE : View.VISIBLE);

                if (((DriverManagerlistResponse)task.response).getValue().getEmployerdrivers() == null){
                    ViewUtils.hideView(headerView.findViewById(R.id.tv_item_title));
                    ViewUtils.showView(headerView.findViewById(R.id.own_driver_content));
                }else {
                    ViewUtils.showView(headerView.findViewById(R.id.tv_item_title));
                }
                setupAdapter();
            } else {
                ViewUtils.showShortToast(responseMsg.message);
            }
        }

        /**
         * The order decides conflicts: a non-empty intentTo first shows the own-driver block, then
         * a percentValue equal to "mPercentV" hides it again, so the second check wins when both
         * hold.
         */
        private void setupAdapter() {
            if (!TextUtils.isEmpty(SubmitDriverMsgListActivity.intentTo)){
                ViewUtils.showView(headerView.findViewById(R.id.own_driver_content));
            }
            if ("mPercentV".equals(percentValue)){
                ViewUtils.hideView(headerView.findViewById(R.id.own_driver_content));
            }
            ViewUtils.showView(headerView.findViewById(R.id.ll_other_drive));
        }

        @Override
        protected ListDataAdapter<?> getCallback() {
            if (SubmitDriverMsgListActivity.adapter == null) {
                SubmitDriverMsgListActivity.adapter = new SubmitDriverMsgAdapter(currentActivity);
            }
            return SubmitDriverMsgListActivity.adapter;
        }

        @Override
        public void onRequestStart(NetworkTask task) {
            super.onRequestStart(task);
            switch (task.serviceMap) {
                case URL_DRIVER_MANAGER_LIST:
                    handleDriverListResult(task);
                    break;
            }
        }

        @Override
        protected View ensureAttached() {
            headerView = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.head_dri_msg, null);

            headerView.findViewById(R.id.ll_other_drive).setOnClickListener(this);
            headerView.findViewById(R.id.ll_oneself_driver).setOnClickListener(this);
            headerView.findViewById(R.id.tv_del).setOnClickListener(this);
            return headerView;
        }

        @Override
        public ProductListWrapperParam buildRequest() {
            ProductListWrapperParam wrapper = new ProductListWrapperParam();
            wrapper.productListParam = new DriverManagelistParam();
            wrapper.serviceMap = ServiceMap.URL_DRIVER_MANAGER_LIST;
            return wrapper;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if ( data != null){
                intentTo = data.getStringExtra("intent_to");
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_other_drive:
                    // The invite dialog's right button is pointed back at this listener, which
                    // lands in the bt_alert_right case.
                    alertDialog = DialogUtils.showInviteDialog(currentActivity);
                    alertDialog.findViewById(R.id.bt_alert_right).setOnClickListener(this);
                    break;

                case R.id.ll_oneself_driver:
                    Intent intent = new Intent(currentActivity, SubmitDriverMsgEditingActivity.class);
                    intent.putExtra("flow_1","flow_1");
                    startActivity(intent);
                    break;

                case R.id.tv_del:
                    // Deletion is allowed only when state is 2 or 4 and workstate is neither 2 nor
                    // 5. For example, state 4 with workstate 5 shows the busy toast, and state 3
                    // shows no_del. The tv_del link is visible only when ownDriver was set.
                    int state = ownDriver.getState();
                    int workstate = ownDriver.getWorkstate();
                    if (state == 2 || state == 4){
                        if (workstate == 2 || workstate == 5){
                            ViewUtils.showShortToast(currentActivity.getString(R.string.driver_busy_no_del));
                        }else {
                            // Stored in the static dialog so that the confirm branch,
                            // bt_alert_left, can dismiss it.
                            dialog = DialogUtils.showDeleteDialog(currentActivity,this);
                        }
                    }else {
                        ViewUtils.showShortToast(BaseApplication.getContext().getString(R.string.no_del));
                    }
                    break;

                case R.id.bt_alert_right:
                    // The number is first compared with the stored "phone" preference to refuse
                    // the owner's own number, and only then checked with isMobile before the
                    // dialog closes and the request goes out.
                    invitePhone = ((EditText) alertDialog.findViewById(R.id.phone)).getText().toString();
                    if (invitePhone.equals(PrefsUtils.getValue("phone", ""))){
                        ViewUtils.showShortToast(getString(R.string.no_invite_owner));
                    }else {
                        if (alertDialog != null && ValidationUtils.isMobile(invitePhone)) {
                            DialogUtils.dismissDialog(alertDialog);
                            DriverInvitationParam invitationParam = new DriverInvitationParam();
                            invitationParam.driverPhone = invitePhone;
                            // The invitation result reaches the activity's onRequestStart, which
                            // toasts and refreshes the list.
                            HttpRequestHelper.request(invitationParam, ServiceMap.DRIVER_INVITATION, (HttpCallback)
                                    currentActivity, "获取中...");
                        } else ViewUtils.showShortToast(BaseApplication.getContext()
                                .getString(R.string.input_correct_phone));
                    }
                    break;

                case R.id.bt_alert_left:
                    // Confirms the delete: the dialog is dismissed, the own-driver block is shown,
                    // and DRIVER_DEL is sent with the own driver's id and the activity as
                    // callback.
                    DialogUtils.dismissDialog(dialog);
                    ViewUtils.showView(headerView.findViewById(R.id.own_driver_content));
                    DriverDlelParam param = new DriverDlelParam();
                    param.driverId = String.valueOf(ownDriver.getId());
                    HttpRequestHelper.request(param, ServiceMap.DRIVER_DEL, (HttpCallback)
                            currentActivity, "获取中...");
                    break;
            }
        }

        /**
         * For example, tapping list position 3 opens the adapter item at index 1.
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the list has two header rows before the first driver
            DriverManagerlistResponse.ValueBean.EmployerdriversBean msg = (DriverManagerlistResponse.ValueBean.EmployerdriversBean) adapter.getItem(position - 2);
            Intent intent = new Intent(currentActivity, DriverAllMsgActivity.class);
            intent.putExtra("driverMsg", msg);
            startActivity(intent);
        }
    }

    /**
     * Only btn_skip_add is handled. Both branches start MainTabActivity and finish this one; an
     * empty intentTo selects the rob_new_order tab, otherwise transport_manager.
     */
    public void doClick(View v) {
        Intent intent = new Intent(SubmitDriverMsgListActivity.this, MainTabActivity.class);
        switch (v.getId()) {
            case R.id.btn_skip_add:
                if (TextUtils.isEmpty(intentTo)){
                    intent.putExtra("target_tab", "rob_new_order");
                    CommonUtils.startActivityAndFinish(this, intent);
                }else {
                    intent.putExtra("target_tab", "transport_manager");
                    CommonUtils.startActivityAndFinish(this, intent);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_driver_list_msg);
        currentActivity = this;

        initViews();
        intentTo = getIntent().getStringExtra("intent_to");
        if (!TextUtils.isEmpty(intentTo)){
            skipButton.setText(getString(R.string.skip_add_start));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These statics are cleared so they do not keep this destroyed instance reachable, unless
        // a newer instance has taken them over.
        driverMsgFragment = null;
        if (currentActivity == this) {
            dialog = null;
            adapter = null;
            currentActivity = null;
        }
        System.gc();
        finish();
    }
}
