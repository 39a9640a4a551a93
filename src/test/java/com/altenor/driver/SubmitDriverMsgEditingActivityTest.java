/*
 * Exercises the driver-info editing screen under Robolectric against the shared stub server from
 * AppTestBase. It covers three paths: a first submission from the identity choice, a submission
 * refused for lack of a usable licence photo, and an update started from the account screen that
 * leaves the driver under review. Each test signs in by writing a login token into PrefsUtils
 * under "uk". driver() then reads back what the server stored for that token.
 */
package com.altenor.driver;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.PerOnseldMsgActivity;
import com.altenor.driver.activity.SubmitDriverMsgEditingActivity;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmitDriverMsgEditingActivityTest extends AppTestBase {

    /** The screen as the identity choice opens it, for a new user whose personal info is in. */
    private SubmitDriverMsgEditingActivity fromIdentityChoice(String phone) {
        PrefsUtils.putValue("uk", server.login(phone));
        // The personal details reach the server before the activity is built, so whatever the
        // screen loads during setup already includes them.
        server.call(PrefsUtils.getUserToken(), "/self/add", "realname", "王五", "idnum", "440304198511204567");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitDriverMsgEditingActivity.class).putExtra("driver", "driver");
        return Robolectric.buildActivity(SubmitDriverMsgEditingActivity.class, intent).setup().get();
    }

    /**
     * Returns the driver object from the signed-in user's employee detail; fastjson gives null
     * when the detail has no driver key, which the refused-photo test asserts.
     */
    private static JSONObject driver() {
        return server.call(PrefsUtils.getUserToken(), "/employee/detail").getJSONObject("value").getJSONObject("driver");
    }

    @Test
    public void addFromIdentityChoiceOpensTheTransportTab() throws Exception {
        SubmitDriverMsgEditingActivity screen = fromIdentityChoice("13700000301");
        // With the personal info already on the server, the licence photo is all this test
        // supplies before submitting.
        takePhoto(screen, R.id.iv_dri, 1);
        screen.findViewById(R.id.btn_sub).performClick();
        Intent next = awaitNextActivity();
        assertEquals("MainTabActivity", screenOf(next));
        assertEquals("transport_manager", next.getStringExtra("target_tab"));
        assertEquals("司机信息提交成功", ShadowToast.getTextOfLatestToast());
        // The stored licence must be an uploaded image path under /img/, which shows the photo
        // went through the server before the driver record was written.
        assertTrue(driver().getString("licensepic").contains("/img/"));
    }

    @Test
    public void missingOrRefusedLicencePhotoIsRefused() throws Exception {
        SubmitDriverMsgEditingActivity screen = fromIdentityChoice("13700000302");
        screen.findViewById(R.id.btn_sub).performClick();
        assertEquals("司机信息不完整", ShadowToast.getTextOfLatestToast());
        String uk = PrefsUtils.getUserToken();
        // The photo is taken while the stored token is one the server does not accept. The real
        // token is restored before the second submit, so the refusal can only come from the photo
        // and not from the submit call.
        PrefsUtils.putValue("uk", "ended");
        takePhoto(screen, R.id.iv_dri, 1);
        PrefsUtils.putValue("uk", uk);
        // Clearing the toasts makes the next assertion see a toast from the second submit, not the
        // one left from the first.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_sub).performClick();
        assertEquals("司机信息不完整", ShadowToast.getTextOfLatestToast());
        // The screen stays open and no driver record exists, so neither attempt wrote anything on
        // the server.
        assertFalse(screen.isFinishing());
        assertNull(driver());
    }

    @Test
    public void updateFromAccountInfoThenReadOnlyUnderReview() throws Exception {
        // This is the phone TransportTestBase uses as DRIVER, a driver the server already lists as
        // approved; the state label is filled in after a load, hence the wait.
        PrefsUtils.putValue("uk", server.login("13900000002"));
        PerOnseldMsgActivity account = Robolectric.buildActivity(PerOnseldMsgActivity.class).setup().get();
        TextView state = account.findViewById(R.id.tv_driver_msg_state);
        await(() -> "审核通过".equals(state.getText().toString()));
        account.findViewById(R.id.ll_per_driver_info).performClick();
        // Building the editor from the intent the account screen sent keeps that intent's extras,
        // so the editor opens in the mode the account screen asks for.
        Intent edit = awaitNextActivity();
        SubmitDriverMsgEditingActivity screen = Robolectric.buildActivity(SubmitDriverMsgEditingActivity.class, edit).setup().get();
        takePhoto(screen, R.id.iv_dri, 0);
        screen.findViewById(R.id.btn_sub).performClick();
        // Unlike the first submission, which opens the main tabs, an update finishes the editor
        // and returns RESULT_OK to its caller.
        finishedBy(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // receiveResult hands RESULT_OK to the account screen for the request it started with this
        // intent, which makes it reload and show the under-review state.
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> "审核中".equals(state.getText().toString()));
        assertTrue(driver().getString("licensepic").contains("/img/"));
        account.findViewById(R.id.ll_per_driver_info).performClick();
        // Reopening the editor while under review gives a read-only screen: the submit button is
        // hidden and the photo cannot be tapped.
        SubmitDriverMsgEditingActivity view = Robolectric.buildActivity(SubmitDriverMsgEditingActivity.class, awaitNextActivity()).setup().get();
        assertFalse(view.findViewById(R.id.btn_sub).isShown());
        assertFalse(view.findViewById(R.id.iv_dri).isClickable());
    }
}
