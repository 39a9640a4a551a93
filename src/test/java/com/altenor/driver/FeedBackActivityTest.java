/*
 * Checks that FeedBackActivity enables confirm only while the feedback field has text. Sending
 * must finish the screen, show a thanks toast and store one entry of phone and text in the
 * server's feedback log.
 */
package com.altenor.driver;

import android.widget.EditText;

import com.altenor.driver.activity.FeedBackActivity;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void sendsOnlyWithTextAndCloses() {
        PrefsUtils.putValue("uk", server.login("13900000001"));
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText text = screen.findViewById(R.id.feedback);
        assertFalse(screen.findViewById(R.id.confirm).isEnabled());
        text.setText("抢单页面很好用");
        assertTrue(screen.findViewById(R.id.confirm).isEnabled());
        // Clearing the text disables the button again, so the check follows every edit, not just
        // the first.
        text.setText("");
        assertFalse(screen.findViewById(R.id.confirm).isEnabled());
        text.setText("抢单页面很好用");
        screen.findViewById(R.id.confirm).performClick();
        finishedBy(screen);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("[13900000001 抢单页面很好用]", server.feedback().toString());
    }
}
