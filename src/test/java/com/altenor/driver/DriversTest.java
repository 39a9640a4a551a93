/*
 * Tests driver management from both sides, using Robolectric activities and the shared test
 * server. On the owner's side, SubmitDriverMsgListActivity invites, lists and deletes drivers. On
 * the driver's side, InviteActivity accepts, refuses and leaves owners. Each UI step is checked
 * against the server by calling its endpoints with a fresh login, and asynchronous replies are
 * awaited rather than assumed. The manage screen's controller is kept in a field, so close can
 * wind the screen down after awaitReplies.
 */
package com.altenor.driver;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.altenor.driver.activity.DriverAllMsgActivity;
import com.altenor.driver.activity.InviteActivity;
import com.altenor.driver.activity.SubmitDriverMsgListActivity;
import com.altenor.driver.fragment.CurrentBandFragment;
import com.altenor.driver.fragment.HandleTaskFragment;
import com.altenor.driver.fragment.PullToRefreshListFragment;
import com.altenor.driver.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver management (SubmitDriverMsgListActivity, DriverAllMsgActivity) and the driver's side of invitations (InviteActivity). */
@Config(qualifiers = "h2000dp")
public class DriversTest extends AppTestBase {
    /**
     * Lets close pause, stop and destroy the manage screen. It stays null in tests that never open
     * that screen.
     */
    private ActivityController<SubmitDriverMsgListActivity> controller;
    private SubmitDriverMsgListActivity manage;

    @After
    public void close() {
        // Pending replies are awaited before teardown so that no callback reaches a destroyed
        // activity.
        awaitReplies();
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Driver management as the car check's "next" opens it, or the personal centre (mPercentV). */
    private void manage(String phone, String percent) {
        // The token goes under uk and the phone under phone before setup, because setup runs
        // onCreate at once.
        PrefsUtils.putValue("uk", server.login(phone));
        PrefsUtils.putValue("phone", phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitDriverMsgListActivity.class).putExtra("mPercentV", percent);
        controller = Robolectric.buildActivity(SubmitDriverMsgListActivity.class, intent).setup();
        manage = controller.get();
        // Waiting for the other-driver entry to show keeps the clicks that follow from racing the
        // screen's first load.
        await(() -> manage.findViewById(R.id.ll_other_drive).getVisibility() == View.VISIBLE);
    }

    private void invite(String phone) {
        // Opens the invite dialog from the other-driver entry, types the phone into its phone
        // field and presses the right button.
        manage.findViewById(R.id.ll_other_drive).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.phone)).setText(phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_right).performClick();
    }

    private int listed(PullToRefreshListFragment list) {
        // Counts the rows in the fragment's adapter rather than the visible children, so
        // off-screen rows count too.
        return list.getDataSource().getCount();
    }

    private static String popup(int textId) {
        // Asserts that the app's latest popup is showing, then returns the text of textId inside
        // it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return textOf(popup.getContentView(), textId);
    }

    private static int invitationState(String owner) {
        // Reads the invitation state of the owner's first employed driver from /driver/managelist.
        // The tests compare it with 12 after agreeing and 11 after refusing.
        return server.call(server.login(owner), "/driver/managelist").getJSONObject("value").getJSONArray("employerdrivers").getJSONObject(0).getIntValue("invitationstate");
    }

    @Test
    public void newOwnerInvitesOpensWithdrawsAndSkips() {
        // The new owner has one car and no driver record yet.
        server.call(server.login("13800000072"), "/car/add", "province", "京", "plates", "G12345", "models", "平板车", "carlength", "13米", "carload", "30");
        manage("13800000072", null);
        PullToRefreshListFragment list = (PullToRefreshListFragment) manage.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        manage.findViewById(R.id.ll_oneself_driver).performClick();
        // Tapping the own-driver entry starts the editor with a flow_1 extra whose value is
        // flow_1.
        Intent editor = shadowOf(manage).getNextStartedActivity();
        assertEquals("SubmitDriverMsgEditingActivity flow_1", screenOf(editor) + " " + editor.getStringExtra("flow_1"));

        // Inviting adds one pending row and a toast that names the phone.
        invite("13900000002");
        await(() -> listed(list) == 1);
        assertEquals("邀请手机号为 13900000002 信息已发出", ShadowToast.getTextOfLatestToast());
        View row = rowOf(manage.getWindow().getDecorView(), R.id.tv_phone, "13900000002");
        // The name shown comes from data the server already holds for 13900000002, since this test
        // never sets it.
        assertEquals("姓名：李师傅 邀请中", textOf(row, R.id.tv_name, R.id.tv_state));
        // The invitation appears on the driver's waiting list with the inviting owner's phone.
        assertEquals("13800000072", server.call(server.login("13900000002"), "/driver/employers/wait").getJSONArray("value").getJSONObject(0).getString("employerphone"));

        tap(row);
        // The row tap starts DriverAllMsgActivity, which is built from the recorded intent to
        // check the name and id number it shows.
        DriverAllMsgActivity page = Robolectric.buildActivity(DriverAllMsgActivity.class, shadowOf(manage).getNextStartedActivity()).setup().get();
        assertEquals("李师傅 130203198505052345", textOf(page.getWindow().getDecorView(), R.id.etName, R.id.et_identity));

        // Deleting asks for confirmation. The left button confirms, the row goes at once, and the
        // server's waiting list empties afterwards.
        row.findViewById(R.id.tv_del).performClick();
        assertEquals("确定删除该司机？", textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_left).performClick();
        assertEquals(0, listed(list));
        await(() -> server.call(server.login("13900000002"), "/driver/employers/wait").getJSONArray("value").isEmpty());

        // Skipping leaves for the main tabs with rob_new_order as target_tab.
        manage.findViewById(R.id.btn_skip_add).performClick();
        Intent main = shadowOf(manage).getNextStartedActivity();
        assertEquals("MainTabActivity rob_new_order", screenOf(main) + " " + main.getStringExtra("target_tab"));
    }

    @Test
    public void ownerDeletesHisOwnDriverRecord() {
        String uk = server.login("13800000073");
        // The owner registers himself and a licence, so he has a driver record of his own.
        server.call(uk, "/self/add", "realname", "周强", "idnum", "11010519491231002X", "idpic", "a.jpg", "holdidpic", "b.jpg");
        server.call(uk, "/driver/add", "licensepic", "c.jpg");
        server.call(uk, "/driver/managelist");
        manage("13800000073", null);
        View delete = manage.findViewById(R.id.own_driver_content).findViewById(R.id.tv_del);
        // The delete button of the owner's own record shows only after that record has loaded.
        await(() -> delete.getVisibility() == View.VISIBLE);
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_left).performClick();
        // A confirmed delete removes the driver from the employee detail.
        await(() -> server.call(uk, "/employee/detail").getJSONObject("value").get("driver") == null);
    }

    @Test
    public void invitingOneselfABadPhoneOrTwiceIsRefused() {
        // With the mPercentV extra, this account's own-driver block stays hidden.
        manage("13900000001", "mPercentV");
        assertEquals(View.GONE, manage.findViewById(R.id.own_driver_content).getVisibility());
        // Both refusals below are asserted without waiting, so the screen rejects them before any
        // request.
        invite("13900000001");
        assertEquals("不能邀请自己", ShadowToast.getTextOfLatestToast());
        invite("1390000");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed so that the next invite opens a fresh one.
        ShadowDialog.getLatestDialog().dismiss();
        invite("13900000002");
        // The server already has an invitation for 13900000002 from this account, so it refuses
        // and the account keeps its two employed drivers.
        await(() -> "已邀请过手机号13900000002".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.call(server.login("13900000001"), "/driver/managelist").getJSONObject("value").getJSONArray("employerdrivers").size());
    }

    @Test
    public void driverAgreesRefusesAndLeavesOwners() {
        // Two owners invite the same driver before he signs in, so his waiting tab opens with two
        // rows.
        server.call(server.login("13800000081"), "/driver/invitation", "driverphone", "13800000080");
        server.call(server.login("13800000082"), "/driver/invitation", "driverphone", "13800000080");
        String uk = server.login("13800000080");
        PrefsUtils.putValue("uk", uk);
        InviteActivity screen = Robolectric.buildActivity(InviteActivity.class).setup().get();
        HandleTaskFragment waiting = fragmentOf(screen, HandleTaskFragment.class);
        await(() -> listed(waiting) == 2);
        View first = rowOf(waiting.getView(), R.id.invite_dri, "13800000081");
        assertEquals("手机号 13800000081 的车主\n邀请您成为他的司机", textOf(first, R.id.invite_dri));
        // Agreeing shows a popup naming the owner. The server then sets that invitation to 12 and
        // marks the account as a driver.
        first.findViewById(R.id.btn_agree).performClick();
        assertEquals("13800000081", popup(R.id.agree_owner));
        await(() -> invitationState("13800000081") == 12);
        assertTrue(server.call(uk, "/employee/detail").getJSONObject("value").getBooleanValue("isdriver"));

        // Refusing the other owner empties the waiting list at once and sets that invitation to 11
        // on the server.
        rowOf(waiting.getView(), R.id.invite_dri, "13800000082").findViewById(R.id.btn_refuse).performClick();
        assertEquals("13800000082", popup(R.id.refuse_owner));
        assertEquals(0, listed(waiting));
        await(() -> invitationState("13800000082") == 11);

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager's second page lists the bound owners, which is now the one accepted.
        CurrentBandFragment bound = fragmentOf(screen, CurrentBandFragment.class);
        await(() -> listed(bound) == 1);
        View band = rowOf(bound.getView(), R.id.dri_phone, "13800000081");
        assertEquals("您已成为手机号 13800000081 的司机", textOf(band, R.id.dri_phone));
        // Cancelling ends the binding: the list empties, and /driver/employers/aval then answers
        // with code 110.
        band.findViewById(R.id.cancel).performClick();
        assertEquals("13800000081", popup(R.id.refuse_owner));
        assertEquals(0, listed(bound));
        await(() -> server.call(uk, "/driver/employers/aval").getIntValue("code") == 110);
    }
}
