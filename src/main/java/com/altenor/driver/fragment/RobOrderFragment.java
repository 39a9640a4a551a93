/*
 * Builds the order-taking screen: a title bar, a notice bar, a row of route tabs, and a child
 * RobNewOrderFragment that shows the list. When the view is created it starts two requests, one
 * for employee details and one for the user's custom lines, adds an add-line tab with id 0, and
 * passes tab changes to the list fragment. Replies arrive in onRequestStart. Custom lines become
 * extra tabs, and employee details are cached in preferences and control the yellow notice bar.
 * Returning from the filter or the line editor, which share request code 1000, removes every tab
 * but the first and fetches the lines again.
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.activity.CarCheckActivity;
import com.altenor.driver.activity.CustomLineActivity;
import com.altenor.driver.activity.OrderSiftActivity;
import com.altenor.driver.activity.SubmitDriverMsgListActivity;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.EmployeeDetailParam;
import com.altenor.driver.param.GetCustomLineParam;
import com.altenor.driver.response.EmployeeDetailResponse;
import com.altenor.driver.response.GetCustomLineResponse;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.view.OrderTab;
import com.altenor.driver.view.OrderTabwidget;

public class RobOrderFragment extends BaseFragment {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.titleBarLayout)
    FrameLayout titleBarLayout;
    @BindView(R.id.rob_order_list)
    FrameLayout robOrderList;
    @BindView(R.id.notice_left)
    TextView noticeLeft;
    @BindView(R.id.notice_right)
    TextView noticeRight;
    @BindView(R.id.notice_up_car_mes)
    RelativeLayout noticeUpCarMes;
    @BindView(R.id.new_order_num)
    TextView newOrderNum;
    @BindView(R.id.new_order_message)
    LinearLayout newOrderMessage;
    @BindView(R.id.rob_order_yellow_line)
    RelativeLayout robOrderYellowLine;
    @BindView(R.id.custom_line_add)
    TextView customLineAdd;
    /**
     * Holds the add-line tab at index 0, followed by one tab for each custom line.
     */
    @BindView(R.id.order_widget)
    OrderTabwidget orderWidget;
    @BindView(R.id.all_custom_line)
    LinearLayout allCustomLine;

    /**
     * The reply is handled under EMPLOYEE_DETAIL in onRequestStart.
     */
    private void loadEmployeeDetail() {
        HttpRequestHelper.request(new EmployeeDetailParam(), ServiceMap.EMPLOYEE_DETAIL, this, "获取中...", new int[0]);
    }

    /**
     * Tabs are added only for code 100. Other codes leave the widget unchanged.
     */
    private void showCustomLines(GetCustomLineResponse result) {
        if (result.code == 100) {
            for (int i = 0; i < result.value.size(); i++) {
                GetCustomLineResponse.ValueBean value = result.value.get(i);
                // Each tab carries the line id from the server, and its label joins the two city
                // names: begin "A" and end "B" give "A-B".
                OrderTab tab = new OrderTab(getActivity(),"","", value.id);
                tab.setText(value.begcityname+"-"+value.endcityname);
                orderWidget.addView(tab);
            }
            // Clicks child 0 again, the same child onCreateView clicked. With an empty line list,
            // this click is the only effect.
            orderWidget.getChildAt(0).performClick();
        }

    }

    /**
     * 1000 is the request code of custom_line_add and the filter. resultCode is not checked, so tabs are
     * rebuilt even when the editor is cancelled. Every child except index 0 is removed before
     * refetching, e.g. 4 children gives removeViews(1, 3), leaving one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000) {
            orderWidget.removeViews(1, orderWidget.getChildCount() - 1);
            HttpRequestHelper.request(new GetCustomLineParam(), ServiceMap.GET_CUSTOM_LINE, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields, so it must run before orderWidget or the
        // notice views are used.
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_rob_order, container, false);
        ButterKnife.bind(this, layout);
        loadEmployeeDetail();
        // The child manager ties robNewOrderFragment to this fragment. The replace call puts it
        // into rob_order_list under the tag "RobNewOrderFragment".
        FragmentManager fragmentManager = this.getChildFragmentManager();
        RobNewOrderFragment robNewOrderFragment = new RobNewOrderFragment();
        fragmentManager.beginTransaction().replace(R.id.rob_order_list, robNewOrderFragment, "RobNewOrderFragment").commit();
        HttpRequestHelper.request(new GetCustomLineParam(), ServiceMap.GET_CUSTOM_LINE, this, "获取中...", new int[]{NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE});
        // Id 0 marks the add-line tab, and the padded label makes it wider.
        OrderTab addTab = new OrderTab(getActivity(),"","", 0);
        addTab.setText("  "+getActivity().getString(R.string.add_line)+"  ");
        orderWidget.addView(addTab);
        // Registered before child 0 is clicked, so that first click can reach the list fragment.
        orderWidget.setOnOrderChangeListener(robNewOrderFragment);
        orderWidget.getChildAt(0).performClick();
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.custom_line_add,R.id.notice_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The NEW_TASK flag is set on the intent.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-55501234"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                break;
            case R.id.title_right:
                // The filter and the line editor both use code 1000, so onActivityResult handles
                // their return the same way.
                startActivityForResult(new Intent(getActivity(), OrderSiftActivity.class), 1000);
                break;
            case R.id.custom_line_add:
                startActivityForResult(new Intent(getContext(), CustomLineActivity.class), 1000);
                break;
            case R.id.notice_right:
                // Same branch as the list fragment's alert: the driver list when a car is
                // recorded, car check otherwise.
                if ((int)PrefsUtils.getValue("avalcar",0) > 0){
                    startActivity(new Intent(getActivity(), SubmitDriverMsgListActivity.class));
                }else{
                    Intent checkIntent = new Intent(getActivity(),CarCheckActivity.class);
                    checkIntent.putExtra("intent_to","intent_to");
                    startActivity(checkIntent);
                }
                break;
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        switch (task.serviceMap){
            case GET_CUSTOM_LINE:
                showCustomLines((GetCustomLineResponse)task.response);
                break;
            case EMPLOYEE_DETAIL:
                // A non-100 reply does nothing here. updateNoticeBar runs only after the new
                // values are stored, so it reads fresh counts.
                EmployeeDetailResponse response = (EmployeeDetailResponse) task.response;
                if(response.code == 100){
                    EmployeeDetailResponse.ValueBean value = response.getValue();
                    PrefsUtils.putValue("isvisitor", value.isvisitor);
                    PrefsUtils.putValue("iscarowner", value.iscarowner);
                    PrefsUtils.putValue("isdriver", value.isdriver);
                    PrefsUtils.putValue("phone", value.phone);
                    PrefsUtils.putValue("avalcar", value.avalcar);
                    PrefsUtils.putValue("freecar", value.freecar);
                    PrefsUtils.putValue("avaldriver", value.avaldriver);
                    PrefsUtils.putValue("freedriver", value.freedriver);
                    updateNoticeBar();
                }
                break;
        }
    }
    /**
     * With no car, it shows the car prompt. With a car but no driver, it shows the invite prompt.
     * When both counts are positive, the bar is left as it is. The yellow line is only ever shown
     * here, never hidden.
     */
    private void updateNoticeBar(){
        if ((int)PrefsUtils.getValue("avalcar",0) > 0){
            if ((int)PrefsUtils.getValue("avaldriver",0) > 0){

            }else{
                noticeLeft.setText(getString(R.string.no_y_driver));
                noticeRight.setText(getString(R.string.atonce_invite));
                robOrderYellowLine.setVisibility(View.VISIBLE);
            }
        }else{
            noticeLeft.setText(getString(R.string.no_y_car));
            noticeRight.setText(getString(R.string.atonce_up));
            robOrderYellowLine.setVisibility(View.VISIBLE);
        }

    }
}
