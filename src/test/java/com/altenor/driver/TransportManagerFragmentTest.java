/*
 * Checks the main screen's transport tab for three kinds of user. The owner's and the driver's
 * child fragments list the order grabbed in setup. A visitor gets a toast and an invitation notice
 * that leads to InviteActivity. A new driver's notice reports that no car owner is available.
 */
package com.altenor.driver;

import android.support.design.widget.TabLayout;
import android.view.*;
import android.widget.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class TransportManagerFragmentTest extends TransportTestBase {
    @Test
    public void ownerSeesHisOrdersAndDriverHisTransports() {
        grab(1);
        View owner = transportTab(OWNER, "CarOwnerTManagerFragment").getView();
        TabLayout tabs = owner.findViewById(R.id.detail_tabs);
        assertEquals("运输中订单 我的承运订单", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        // rows strips the goods label, so the owner's only row reads as the goods name alone.
        await(() -> rows(list(owner), R.id.item_name).equals("煤炭"));
        View driver = transportTab(DRIVER, "MyTransportFragment").getView();
        await(() -> rows(list(driver), R.id.order_state).equals("待确认"));
    }

    @Test
    public void noticeBarAndVisitor() {
        View visitor = transportTab("13900000003", null).getView();
        assertEquals("游客暂无数据", ShadowToast.getTextOfLatestToast());
        await(() -> visitor.findViewById(R.id.notice_transport_mes).getVisibility() == View.VISIBLE);
        assertEquals("您有新的邀请", ((TextView) visitor.findViewById(R.id.notice_left)).getText().toString());
        visitor.findViewById(R.id.notice_transport_mes).performClick();
        assertEquals("InviteActivity", screenOf(awaitNextActivity()));

        // The tab treats this user as a driver only once personal info and a licence exist on the
        // server; the licence URL points at the stub server's own /img/ path.
        String uk = server.login("13800000071");
        server.call(uk, "/self/add", "realname", "赵六", "idnum", "110101199001011234");
        server.call(uk, "/driver/add", "licensepic", "https://" + server.host() + "/img/1.jpg");
        View driver = transportTab("13800000071", null).getView();
        await(() -> ((TextView) driver.findViewById(R.id.notice_left)).getText().toString().equals("暂无可用车主"));
    }
}
