/*
 * Tests AllOrderActivity's tabs for the owner, the driver and an account without goods. The orders
 * are moved through their states on the server beforehand.
 */
package com.altenor.driver;

import android.view.*;

import com.altenor.driver.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

public class AllOrderActivityTest extends TransportTestBase {
    private AllOrderActivity screen;

    /**
     * Signs in, opens the screen and taps each tab from last to first. goods[i] is the text the
     * list rows must show for tab i, empty when none.
     */
    private void tabsShow(String phone, int id, String... goods) {
        signIn(phone);
        screen = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        awaitReplies();
        for (int i = goods.length - 1; i >= 0; i--) {
            String shown = goods[i];
            ((ViewGroup) screen.findViewById(R.id.order_widget)).getChildAt(i).performClick();
            await(() -> rows(list(screen.getWindow().getDecorView()), id).equals(shown));
        }
    }

    @Test
    public void tabsShowJustTheirOrders() {
        String owner = server.login(OWNER), driver = server.login(DRIVER);
        grab(1);
        String id = invoice(driver).getString("id");
        // Invoice 1 goes through receive, load, launch at 30 t and arrival at 29.5 t, so its
        // detail shows a loss of 30 - 29.5 = 0.5 t. Order 2 is cancelled and order 3 is left open.
        server.call(driver, "/invoice/receive", "id", id);
        server.call(driver, "/invoice/load", "id", id);
        server.call(driver, "/invoice/launch", "id", id, "invoiceton", "30", "invoicetonpic", "p");
        server.call(driver, "/invoice/arrival", "id", id, "doneton", "29.5", "donetonpic", "p");
        server.call(owner, "/order/cancel", "orderid", grab(2).getString("id"));
        grab(3);

        tabsShow(OWNER, R.id.item_name, "建材 钢材 煤炭", "建材", "", "钢材");
        list(screen.getWindow().getDecorView()).performItemClick(null, 3, 0);
        CarOwnerOrderDetailActivity detail = open(CarOwnerOrderDetailActivity.class, awaitNextActivity());
        assertEquals("已完成 30.0吨 29.5吨 0.5吨", text(detail, R.id.now_order_state, R.id.load_weight, R.id.unload_weight, R.id.loss_weight));

        tabsShow(DRIVER, R.id.goods_name, "建材 钢材 煤炭", "建材", "", "煤炭", "钢材");
        list(screen.getWindow().getDecorView()).performItemClick(null, 1, 0);
        assertEquals("DriverOrderDetailActivity", screenOf(awaitNextActivity()));

        // An account with no goods gets the visitor toast instead of rows.
        tabsShow("13900000003", 0);
        assertEquals("游客暂无数据", ShadowToast.getTextOfLatestToast());
    }
}
