package com.altenor.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.altenor.driver.R;
import com.altenor.driver.fragment.DriverBillFragment;
import com.altenor.driver.util.CommonUtils;

/**
 * Hosts the account list fragment. The filter values live in static fields so the fragment can
 * read them when it builds its request. onDestroy clears them, so the next instance starts with no
 * filter.
 */
public class AccountCarActivity extends BaseActivity {

    private AccountCarActivity$AccountFragment accountFragment;
    public static int filterRequestCode = 1996;

    /**
     * These are shared with AccountFragment. They stay null until a filter result arrives and are
     * reset to null in onDestroy.
     */
    static String endDate, startDate, carOwnerId, driverId, recordType;

    /**
     * ensureAttached in the fragment sets this. It must be inflated before updateDateText or the
     * totals update reads from it.
     */
    static View headerView;

    private void setupFragment() {

        // The driver title is shown only when the extra stored under driverKey equals driverKey
        // itself. Any other value, or no extra, gives the car title.
        if (DriverBillFragment.driverKey.equals(getIntent().getSerializableExtra(DriverBillFragment.driverKey))) {
            setTitle(getString(R.string.driver_account));
        } else {
            setTitle(getString(R.string.car_account));
        }

        setActionButton(R.string.sift, null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        accountFragment = new AccountCarActivity$AccountFragment(); // 账目明细
        transaction.replace(R.id.frame_content, accountFragment);
        transaction.commit();
    }

    /**
     * Shows whichever date is set, or "start - end" when both are set. With both empty the first
     * branch applies and shows endDate as it is.
     */
    private void updateDateText() {
        TextView dataTv = (TextView) headerView.findViewById(R.id.tv_title_date);
        if (dataTv != null) {
            if (TextUtils.isEmpty(startDate)) {
                dataTv.setText(endDate);
            } else if (TextUtils.isEmpty(endDate)) {
                dataTv.setText(startDate);
            } else if (!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(startDate)) {
                dataTv.setText(startDate + " - " + endDate);
            }
        }
        // Refreshing reloads the list with the filter values just stored.
        accountFragment.refresh(true);
    }

    @Override
    protected void onActionClicked() {
        super.onActionClicked();
        startActivityForResult(CommonUtils.createIntent(this, FilterCarOwnerActivity.class),
                filterRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the filter screen with its own result code is applied. Any other
        // result keeps the previous filter.
        if (filterRequestCode == requestCode && resultCode == FilterCarOwnerActivity.filterResultCode) {
            endDate = data.getStringExtra(FilterCarOwnerActivity.EXTRA_END_DATE);
            startDate = data.getStringExtra(FilterCarOwnerActivity.EXTRA_START_TIME);
            // The fragment sends recordType (EXTRA_CAR_ID) as carIds, and joins carOwnerId and
            // driverId into types.
            carOwnerId = data.getStringExtra(FilterCarOwnerActivity.EXTRA_IN_TYPE);
            driverId = data.getStringExtra(FilterCarOwnerActivity.EXTRA_OUT_TYPE);
            recordType = data.getStringExtra(FilterCarOwnerActivity.EXTRA_CAR_ID);
            updateDateText();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_car);
        setupFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static header keeps the destroyed layout from outliving this activity.
        carOwnerId = null;
        driverId = null;
        recordType = null;
        endDate = null;
        startDate = null;
        headerView = null;
        accountFragment.carAccountAdapter = null;
        accountFragment = null;
        System.gc();
    }
}
