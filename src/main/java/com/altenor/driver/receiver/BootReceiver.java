/*
 * Starts AddressService when the device finishes booting, when the user unlocks the screen, or
 * when a package is restarted. It does so only while the stored "isdriver" preference is true, and
 * false is the default when nothing is stored. The three checks are separate ifs, but an intent
 * carries a single action, so at most one branch runs.
 */
package com.altenor.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.service.AddressService;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && (Boolean) PrefsUtils.getValue("isdriver", false)) {
            Intent i = new Intent(context, AddressService.class);
            context.startService(i);
        }
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())
                && (Boolean) PrefsUtils.getValue("isdriver", false)) {
            Intent i = new Intent(context, AddressService.class);
            context.startService(i);
        }
        // Only the action is compared, so a restart of any package's intent that reaches this
        // receiver starts the service.
        if (Intent.ACTION_PACKAGE_RESTARTED.equals(intent.getAction())
                && (Boolean) PrefsUtils.getValue("isdriver", false)) {
            Intent i = new Intent(context, AddressService.class);
            context.startService(i);
        }
    }
}
