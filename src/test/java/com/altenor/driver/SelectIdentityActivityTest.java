/*
 * Checks the identity choice. Owner is selected at start and confirming it opens the car list;
 * picking driver deselects owner, and confirming then opens the driver form with a "driver" extra.
 */
package com.altenor.driver;

import android.content.Intent;

import com.altenor.driver.activity.SelectIdentityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectIdentityActivityTest extends AppTestBase {

    @Test
    public void ownerGoesToTheCarListDriverToLicenceInfo() {
        SelectIdentityActivity screen = Robolectric.buildActivity(SelectIdentityActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.iv_owner).isSelected());
        screen.findViewById(R.id.bt_confirm).performClick();
        assertEquals("CarCheckActivity", screenOf(awaitNextActivity()));
        // The screen stays open after the first confirm, so the second choice is made on the same
        // screen.
        screen.findViewById(R.id.iv_driver).performClick();
        assertFalse(screen.findViewById(R.id.iv_owner).isSelected());
        screen.findViewById(R.id.bt_confirm).performClick();
        Intent driver = awaitNextActivity();
        assertEquals("SubmitDriverMsgEditingActivity", screenOf(driver));
        assertEquals("driver", driver.getStringExtra("driver"));
    }
}
