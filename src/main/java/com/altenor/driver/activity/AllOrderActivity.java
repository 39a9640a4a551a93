/*
 * Picks which order list fragment to show from the stored role flags: a car owner gets
 * AllCarOwnerOrderFragment, otherwise a driver gets AllDriverOrderFragment, and with neither flag
 * set only a toast is shown and no fragment is added.
 */
package com.altenor.driver.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.altenor.driver.R;
import com.altenor.driver.fragment.AllCarOwnerOrderFragment;
import com.altenor.driver.fragment.AllDriverOrderFragment;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ViewUtils;

public class AllOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.all_order_title));

        // The car owner flag is checked first, so a user stored with both flags sees the car owner
        // orders.
        if ((Boolean) PrefsUtils.getValue("iscarowner", false)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_content, new AllCarOwnerOrderFragment());
            transaction.commit();
        } else if ((Boolean) PrefsUtils.getValue("isdriver", false)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.activity_content, new AllDriverOrderFragment());
            transaction.commit();
        } else {
            ViewUtils.showShortToast(getString(R.string.visiter_no_data));
        }
    }
}
