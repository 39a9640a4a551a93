/*
 * Follows one account from its first personal submission, through the account screen, and back
 * through an edit. It submits details without photos, then opens the account screen and checks
 * both state labels and their colours. It follows the driver row, then edits the basic info in a
 * form built from the row's intent, and returns RESULT_OK so the account screen reloads.
 */
package com.altenor.driver;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.OnselfMsgEActivity;
import com.altenor.driver.activity.PerOnseldMsgActivity;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PerOnseldMsgActivityTest extends AppTestBase {

    @Test
    public void showsStatesAndEachRowEditsThenReloads() throws Exception {
        PrefsUtils.putValue("uk", server.login("13700000401"));
        OnselfMsgEActivity first = Robolectric.buildActivity(OnselfMsgEActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.etName)).setText("张三");
        ((EditText) first.findViewById(R.id.et_identity)).setText("110101199003071233");
        first.findViewById(R.id.btn_sub).performClick();
        awaitNextActivity();
        server.call(PrefsUtils.getUserToken(), "/employee/detail");

        PerOnseldMsgActivity account = Robolectric.buildActivity(PerOnseldMsgActivity.class).setup().get();
        TextView basic = account.findViewById(R.id.tv_basic_msg_state), driver = account.findViewById(R.id.tv_driver_msg_state);
        // After the first submission, which had no photos, the basic state settles on the
        // not-passed label in the c_f56740 colour.
        await(() -> "审核未通过".equals(basic.getText().toString()));
        assertEquals(account.getResources().getColor(R.color.c_f56740), basic.getCurrentTextColor());
        assertEquals("未添加", driver.getText().toString());
        assertEquals(account.getResources().getColor(R.color.c_919191), driver.getCurrentTextColor());

        account.findViewById(R.id.ll_per_driver_info).performClick();
        Intent driverEdit = awaitNextActivity();
        assertEquals("SubmitDriverMsgEditingActivity", screenOf(driverEdit));
        // driverState 0 goes with the not-added driver label checked above.
        assertEquals(0, driverEdit.getIntExtra("driverState", -1));

        account.findViewById(R.id.ll_basic_info).performClick();
        Intent edit = awaitNextActivity();
        // Built from the captured intent, so the form receives whatever extras the account row
        // sent.
        OnselfMsgEActivity screen = Robolectric.buildActivity(OnselfMsgEActivity.class, edit).setup().get();
        EditText name = screen.findViewById(R.id.etName);
        assertEquals("张三", name.getText().toString());
        name.setText("张小三");
        // This time both pictures are added; the first submission had none.
        takePhoto(screen, R.id.iv_identity, 1);
        takePhoto(screen, R.id.iv_identity_hand, 1);
        screen.findViewById(R.id.btn_sub).performClick();
        finishedBy(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Hands the form's result back to the account screen by hand. That RESULT_OK is what
        // triggers the reload awaited below.
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, null);
        await(() -> "审核中".equals(basic.getText().toString()));
        // After the edit, the basic state reads as in review, in the c_2db85b colour.
        assertEquals(account.getResources().getColor(R.color.c_2db85b), basic.getCurrentTextColor());
        JSONObject self = server.call(PrefsUtils.getUserToken(), "/employee/detail").getJSONObject("value").getJSONObject("self");
        assertEquals("张小三", self.getString("realname"));
        assertTrue(self.getString("idpic").contains("/img/"));
    }
}
