/*
 * Exercises SMS-code login against the test server that AppTestBase holds. requestCode types a
 * phone and taps the code button; enterCode reads the code the server last issued for that phone,
 * submits it and waits for the next activity; logIn chains the two. The tests cover the resend
 * countdown, routing by role, local phone validation, a wrong code and a code request made with
 * pinning switched off.
 */
package com.altenor.driver;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.altenor.driver.activity.LoginActivity;
import com.altenor.driver.constants.AppConfig;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.util.ValidationMessages;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {
    /**
     * Set by requestCode, so enterCode must only run after requestCode for the same phone.
     */
    private LoginActivity login;

    private void requestCode(String phone) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_verification).performClick();
    }

    private Intent logIn(String phone) {
        requestCode(phone);
        return enterCode(phone);
    }

    private Intent enterCode(String phone) {
        // Lets the code request reach the server before lastSmsCode is read; otherwise the code
        // may not exist yet.
        awaitReplies();
        ((EditText) login.findViewById(R.id.et_verification)).setText(server.lastSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        Intent next = awaitNextActivity();
        // Login has to close itself once it hands over to the next screen.
        assertTrue(login.isFinishing());
        return next;
    }

    @Test
    public void newUserLogsInWithTheSmsCode() {
        requestCode("13800000021");
        TextView button = login.findViewById(R.id.tv_verification);
        // The label switching to the resend prefix marks the start of the countdown, and the
        // button stays disabled during it.
        await(() -> button.getText().toString().startsWith("重新获取"));
        assertFalse(button.isEnabled());
        Intent next = enterCode("13800000021");
        assertEquals("OnselfMsgEActivity", screenOf(next));
        String token = PrefsUtils.getUserToken();
        // Code 100 from /employee/detail shows that the server accepts the token login saved.
        assertEquals(100, server.call(token, "/employee/detail").getIntValue("code"));
    }

    @Test
    public void nextScreenFollowsTheRole() {
        Intent owner = logIn("13900000001");
        assertEquals("MainTabActivity", screenOf(owner));
        assertEquals("rob_new_order", owner.getStringExtra("target_tab"));
        assertEquals("usedSelf", PrefsUtils.getValue("usedSelf", ""));
        // Clears the flag that the first login set, so the usedSelf value checked after the second
        // login comes from that login alone.
        PrefsUtils.removePref(RuntimeEnvironment.getApplication(), "usedSelf");
        assertEquals("SelectIdentityActivity", screenOf(logIn("13900000003")));
        assertEquals("usedSelf", PrefsUtils.getValue("usedSelf", ""));
    }

    @Test
    public void malformedPhoneSendsNothing() {
        requestCode("1234");
        assertEquals(ValidationMessages.phoneError, ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1234"));
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        requestCode("13800000022");
        awaitReplies();
        // Picks whichever of two six-digit values differs from the issued code, so the entry is
        // wrong whatever code the server sent.
        String wrong = server.lastSmsCode("13800000022").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_verification)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", PrefsUtils.getUserToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void codeIsAskedOverHttpsWithPinningOff() {
        // This is a shared static flag, so the finally block restores it and later tests keep
        // pinning on.
        AppConfig.httpsPinningEnabled = false;
        try {
            requestCode("13800000023");
            awaitReplies();
            assertNotNull(server.lastSmsCode("13800000023"));
        } finally {
            AppConfig.httpsPinningEnabled = true;
        }
    }
}
