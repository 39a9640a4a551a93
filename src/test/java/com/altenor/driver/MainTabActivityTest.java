/*
 * Opens the main tab screen for a logged-in user and checks its tabs, its startup side effects and
 * exit on the back key. open stores the server token under "uk" before building the activity with
 * a target tab. The first test then follows the region load and the upgrade dialog; the second
 * times the double back press.
 */
package com.altenor.driver;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.activity.MainTabActivity;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabActivityTest extends AppTestBase {

    private static MainTabActivity open(String tab) {
        // The token must be in prefs before setup, because setup runs the activity's creation.
        PrefsUtils.putValue("uk", server.login("13900000002"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("target_tab", tab);
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    @Test
    public void tabsRegionsUpgradeAndDriverService() {
        PrefsUtils.putValue("isdriver", true);
        // A version above the app's own leads to the upgrade dialog checked later in the test;
        // false marks the upgrade as not forced.
        server.setLatestVersion("9.9", false);
        MainTabActivity main = open("my_account");
        List<String> labels = new ArrayList<>();
        // Only children that hold a tab_text view count as labelled tabs, and the rest are
        // skipped.
        for (int i = 0; i < MainTabActivity.tabHost.getChildCount(); i++) {
            View tab = MainTabActivity.tabHost.getChildAt(i);
            if (tab.findViewById(R.id.tab_text) != null) {
                labels.add(((TextView) tab.findViewById(R.id.tab_text)).getText().toString());
                assertNotNull(((ImageView) tab.findViewById(R.id.tab_image)).getDrawable());
            }
        }
        assertEquals(Arrays.asList("抢单", "运输管理", "记账", "我的"), labels);
        assertEquals("my_account", MainTabActivity.tabHost.getCurrentTabTag());
        // The short class name is relative to the package, for example ".service.AddressService",
        // so removing ".service." leaves the bare class name.
        assertEquals("AddressService", shadowOf(main).getNextStartedService().getComponent().getShortClassName().replace(".service.", ""));

        // The expected region count comes straight from the server's /city/all list, so the test
        // stays right if that data changes.
        int regions = server.call(null, "/city/all").getJSONArray("value").size();
        BaseApplication app = BaseApplication.getInstance();
        await(() -> app.parentRegions.size() == regions);
        assertEquals(regions, app.childRegionLists.size());
        // The last parent region is expected to have an empty child list.
        assertTrue(app.childRegionLists.get(regions - 1).isEmpty());

        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.bt_alert_right).performClick();
        assertFalse(upgrade.isShowing());
        Intent download = shadowOf(main).getNextStartedService();
        // The download service must receive the same upgrade url that the server returns from
        // /start/init for version 1.0.
        assertEquals(server.call(null, "/start/init", "version", "1.0").getJSONObject("value").getString("upgradeurl"), download.getStringExtra("url"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainTabActivity main = open("rob_new_order");
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting past two seconds makes the second press count as a fresh first press, so it does
        // not exit. Only the third press, which falls inside the window, finishes the screen.
        Thread.sleep(2100);
        pressBack(main);
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainTabActivity main) {
        // Sends both a down and an up event, as a real key press would.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
