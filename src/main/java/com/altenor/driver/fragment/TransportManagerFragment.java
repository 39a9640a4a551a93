/*
 * Builds the transport management screen. It binds its views, requests the user's employer data
 * and places a child fragment in the transport_manager container, chosen from the saved role
 * flags. A car owner gets CarOwnerTManagerFragment, a user with only the driver flag gets
 * MyTransportFragment, and a user with neither flag only sees a toast. The employer replies are
 * handled in onRequestStart, which may fill and show the notice banner. Tapping the banner reaches
 * onClick through TransportManagerClickBinding and opens InviteActivity.
 */
package com.altenor.driver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altenor.driver.R;
import com.altenor.driver.activity.InviteActivity;
import com.altenor.driver.http.HttpRequestHelper;
import com.altenor.driver.http.NetworkTask;
import com.altenor.driver.http.ServiceMap;
import com.altenor.driver.param.DriverEmployersAvalParam;
import com.altenor.driver.param.DriverEmployersWaitParam;
import com.altenor.driver.response.DriverEmployersAvalReponse;
import com.altenor.driver.response.DriverEmployersWaitResponse;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;

public class TransportManagerFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleBarLayout)
    FrameLayout titleBarLayout;
    @BindView(R.id.notice_left)
    TextView noticeLeft;
    @BindView(R.id.notice_right)
    TextView noticeRight;
    @BindView(R.id.notice_transport_mes)
    RelativeLayout noticeTransportMes;
    @BindView(R.id.transport_manager)
    FrameLayout transportManager;

    /**
     * The wait request is always sent. The aval request goes out only when iscarowner is false and
     * isdriver is true, and both flags read false when unset.
     */
    private void requestEmployers() {
        //获取司机所选司家单位
        DriverEmployersWaitParam driverEmployersWaitParam = new DriverEmployersWaitParam();
        HttpRequestHelper.request(driverEmployersWaitParam, ServiceMap.DRIVER_EMPLOYERS_WAIT, this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
        //获取司机自选可用司家单位
        if (!(Boolean) PrefsUtils.getValue("iscarowner", false) && (Boolean) PrefsUtils.getValue("isdriver", false)) {
            DriverEmployersAvalParam driverEmployersAvalParam = new DriverEmployersAvalParam();
            HttpRequestHelper.request(driverEmployersAvalParam, ServiceMap.DRIVER_EMPLOYERS_AVAL, this, "获取中...", NetworkTask.FLAG_LOADING, NetworkTask.FLAG_CANCELABLE);
        }
    }

    @Override
    public void onRequestStart(NetworkTask task) {
        super.onRequestStart(task);
        // Any service other than the two below is ignored, since the switch has no default.
        switch (task.serviceMap) {
            case DRIVER_EMPLOYERS_AVAL:
                DriverEmployersAvalReponse driverEmployersAvalReponse = ((DriverEmployersAvalReponse) task.response);
                // Only code 110 fills the banner with the no_can_use_car_owner text and shows it;
                // other codes leave the banner unchanged.
                if (driverEmployersAvalReponse.code == 110) {
                    noticeLeft.setText(getString(R.string.no_can_use_car_owner));
                    noticeTransportMes.setVisibility(View.VISIBLE);
                }
                break;
            case DRIVER_EMPLOYERS_WAIT:
                DriverEmployersWaitResponse driverEmployersWaitResponse = ((DriverEmployersWaitResponse) task.response);
                // Both conditions are needed: code 100 with size 0 shows nothing. If both replies
                // qualify, whichever is handled last sets noticeLeft's text.
                if (driverEmployersWaitResponse.code == 100 && driverEmployersWaitResponse.size() > 0) {
                    noticeLeft.setText(getString(R.string.have_invite_message));
                    noticeTransportMes.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.notice_transport_mes)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_transport_mes://司家邀请
                startActivity(new Intent(getActivity(), InviteActivity.class));
                break;
        }
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public TransportManagerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View transportManagerFragment = inflater.inflate(R.layout.fragment_transport_manager, container, false);
        // Binding must come before requestEmployers and the child transaction, so that the views
        // the reply handler writes to are already set.
        ButterKnife.bind(this, transportManagerFragment);
        requestEmployers();
        android.support.v4.app.FragmentManager fm = getChildFragmentManager();
        // iscarowner is checked first, so a user with both flags gets the car-owner fragment. Each
        // child is added under its simple class name as its tag.
        if ((Boolean) PrefsUtils.getValue("iscarowner", false)) {
            CarOwnerTManagerFragment carOwnerTManagerFragment = new CarOwnerTManagerFragment();
            fm.beginTransaction().replace(R.id.transport_manager, carOwnerTManagerFragment, CarOwnerTManagerFragment.class.getSimpleName()).commit();
        } else if ((Boolean) PrefsUtils.getValue("isdriver", false)) {
            MyTransportFragment myTransportFragment = new MyTransportFragment();
            fm.beginTransaction().replace(R.id.transport_manager, myTransportFragment, MyTransportFragment.class.getSimpleName()).commit();
        } else {
            ViewUtils.showShortToast(getString(R.string.visiter_no_data));
        }
        return transportManagerFragment;
    }
}
