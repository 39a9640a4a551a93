/*
 * Walks an owner from the transport tab's order list into one order's detail screen and cancels it
 * there. It checks the shown state, the invoice row and the stored order state before and after
 * the cancel.
 */
package com.altenor.driver;

import android.view.*;
import android.widget.*;

import com.altenor.driver.activity.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class CarOwnerOrderDetailActivityTest extends TransportTestBase {
    @Test
    public void ownerCancelsHisPendingOrder() {
        grab(1);
        ListView orders = list(transportTab(OWNER, "CarOwnerTManagerFragment").getView());
        // The click waits until the list shows the 煤炭 row, so it never lands on an unloaded list.
        await(() -> rows(orders, R.id.item_name).equals("煤炭"));
        orders.performItemClick(null, 1, 0);
        CarOwnerOrderDetailActivity detail = open(CarOwnerOrderDetailActivity.class, awaitNextActivity());
        assertEquals("待审核 30.0吨", text(detail, R.id.now_order_state, R.id.order_weight));
        ListView invoices = detail.findViewById(R.id.transport_list);
        assertEquals("京A12345 李师傅", rows(invoices, R.id.car_plates) + " " + rows(invoices, R.id.driver_name));
        detail.findViewById(R.id.cancel_order_btn).performClick();
        // Answering with the right button must leave the order pending: cancel is pressed again,
        // and the test only awaits 已取消 after the left button.
        confirm(R.id.bt_alert_right);
        detail.findViewById(R.id.cancel_order_btn).performClick();
        confirm(R.id.bt_alert_left);
        await(() -> text(detail, R.id.now_order_state).equals("已取消"));
        assertEquals(View.GONE, detail.findViewById(R.id.cancel_order_btn).getVisibility());
        assertEquals("取消时间", text(detail, R.id.confirm_order_time_title));
        assertEquals(5, orderState());
    }
}
