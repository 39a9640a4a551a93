/*
 * Opens the main tabs as a given user, switches to the personal-centre tab, and checks what it
 * shows and where its rows lead. open waits until the user's phone is saved and the startup dialog
 * has shown, then dismisses the dialog, selects the tab and idles the main looper before
 * returning. Each test uses its own phone number.
 */
package com.altenor.driver;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.altenor.driver.activity.MainTabActivity;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PerCenterFragmentTest extends AppTestBase {

    /** The main tabs as login opens them, then the personal centre tab. */
    private static MainTabActivity open(String phone) {
        PrefsUtils.putValue("uk", server.login(phone));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtra("target_tab", "rob_new_order");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        // Both conditions are needed: the phone row reads the saved phone, and the dialog would
        // otherwise still be open over later clicks.
        await(() -> phone.equals(PrefsUtils.getValue("phone", "")) && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        MainTabActivity.tabHost.setCurrentTabByTag("my_account");
        // Idling runs the pending tab switch, so findViewById can find the personal-centre views.
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsPhoneAndVersionAndEachRowOpensItsScreen() {
        MainTabActivity main = open("13900000001");
        assertEquals("13900000001", ((TextView) main.findViewById(R.id.my_phone)).getText().toString());
        assertEquals("检查更新 当前v1.0版本", ((TextView) main.findViewById(R.id.tv_versionCode)).getText().toString());
        // rows and screens are parallel arrays. A click on the row at index i must start the
        // screen at the same index, so any change to one array needs the same change to the other.
        int[] rows = {R.id.my_phone, R.id.all_order, R.id.all_car, R.id.dri_msg, R.id.ll_rely_company, R.id.ll_invite_driver, R.id.ll_feedback};
        String[] screens = {"PerOnseldMsgActivity", "AllOrderActivity", "CarCheckActivity", "SubmitDriverMsgListActivity",
                "RelyCompanyActivity", "InviteActivity", "FeedBackActivity"};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i], screenOf(awaitNextActivity()));
        }
    }

    @Test
    public void checkUpdateShowsNoUpdateOrTheDialog() {
        MainTabActivity main = open("13900000002");
        // The same version as the app gives the no-update toast; the higher version set below
        // gives the dialog.
        server.setLatestVersion("1.0", false);
        main.findViewById(R.id.ll_check_update).performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.setLatestVersion("2.0", false);
        main.findViewById(R.id.ll_check_update).performClick();
        await(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog upgrade = ShadowDialog.getLatestDialog();
        // The right-hand button starts the download service.
        upgrade.findViewById(R.id.bt_alert_right).performClick();
        assertEquals("DownloadService", shadowOf(main).getNextStartedService().getComponent().getShortClassName().replace(".service.", ""));
    }

    @Test
    public void logoutAsksThenEndsTheTokenAndOpensLogin() {
        MainTabActivity main = open("13900000003");
        String token = PrefsUtils.getUserToken();
        main.findViewById(R.id.exit_login).performClick();
        // The left-hand button confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_left).performClick();
        assertEquals("LoginActivity", screenOf(awaitNextActivity()));
        assertTrue(main.isFinishing());
        assertEquals(300, server.call(token, "/employee/detail").getIntValue("code"));
        assertEquals("", PrefsUtils.getUserToken());
        // Logout clears the saved phone as well as the token.
        assertEquals("", PrefsUtils.getValue("phone", ""));
    }
}
