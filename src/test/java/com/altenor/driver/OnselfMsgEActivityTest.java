/*
 * Tests the personal-details form for fresh accounts. open stores a server token for a phone and
 * builds the screen, fill types the name and ID number, and takePhoto supplies the two ID
 * pictures. Each test uses its own phone, so the server holds no earlier details for it. The cases
 * cover a first submission, a refused ID number, logout and key handling.
 */
package com.altenor.driver;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.OnselfMsgEActivity;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class OnselfMsgEActivityTest extends AppTestBase {

    private OnselfMsgEActivity open(String phone) {
        // The token goes in before setup, so the screen is built with it already in place.
        PrefsUtils.putValue("uk", server.login(phone));
        return Robolectric.buildActivity(OnselfMsgEActivity.class).setup().get();
    }

    private static void fill(OnselfMsgEActivity screen, String name, String idNum) {
        ((EditText) screen.findViewById(R.id.etName)).setText(name);
        ((EditText) screen.findViewById(R.id.et_identity)).setText(idNum);
    }

    @Test
    public void firstTimeAddsWithIdPhotosThenIdentityChoice() throws Exception {
        OnselfMsgEActivity screen = open("13700000101");
        // This ID number passes the screen's check. The invalid test changes only its last digit
        // and is refused.
        fill(screen, "张三", "110101199003071233");
        takePhoto(screen, R.id.iv_identity, 0);
        takePhoto(screen, R.id.iv_identity_hand, 1);
        ImageView idPhoto = screen.findViewById(R.id.iv_identity);
        // Waiting for the ID picture keeps the submit from running before the photo has reached
        // the view.
        await(() -> idPhoto.getDrawable() != null);
        screen.findViewById(R.id.btn_sub).performClick();
        assertEquals("SelectIdentityActivity", screenOf(awaitNextActivity()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("usedSelf", PrefsUtils.getValue("usedSelf", ""));
        // Reads the saved record back from the server rather than from the screen, so the test
        // proves what was actually stored.
        JSONObject self = server.call(PrefsUtils.getUserToken(), "/employee/detail").getJSONObject("value").getJSONObject("self");
        assertEquals("张三", self.getString("realname"));
        assertEquals("110101199003071233", self.getString("idnum"));
        // Both picture fields must point at uploaded images, whose paths contain "/img/".
        assertTrue(self.getString("idpic").contains("/img/") && self.getString("holdidpic").contains("/img/"));
    }

    @Test
    public void invalidIdNumberIsRefusedAndNothingSent() {
        OnselfMsgEActivity screen = open("13700000102");
        // Differs from the valid number only in its final digit, so the screen refuses it before
        // anything is sent.
        fill(screen, "张三", "110101199003071234");
        screen.findViewById(R.id.btn_sub).performClick();
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A null self entry on the server confirms that no details were stored.
        assertNull(server.call(PrefsUtils.getUserToken(), "/employee/detail").getJSONObject("value").get("self"));
    }

    @Test
    public void logoutEndsTheTokenAndOpensLogin() {
        OnselfMsgEActivity screen = open("13700000103");
        String token = PrefsUtils.getUserToken();
        screen.findViewById(R.id.title_action).performClick();
        Intent next = awaitNextActivity();
        assertEquals("LoginActivity", screenOf(next));
        // Code 300 for the old token shows the server ended the session; a live token gets 100.
        assertEquals(300, server.call(token, "/employee/detail").getIntValue("code"));
        assertEquals("", PrefsUtils.getUserToken());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keysOtherThanBackKeepTheForm() {
        OnselfMsgEActivity screen = open("13700000104");
        fill(screen, "张三", "110101199003071233");
        // A volume key must leave the form open, while back closes it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(screen.isFinishing());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
