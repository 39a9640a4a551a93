/*
 * Checks the driver's transport list through the TransportTestBase helpers. It covers accepting a
 * grabbed order from its row, and an order whose loading end has passed being refused and dropped
 * from the list.
 */
package com.altenor.driver;

import android.widget.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class MyTransportFragmentTest extends TransportTestBase {
    @Test
    public void driverAcceptsOnTheRow() {
        grab(1);
        ListView list = list(transportTab(DRIVER, "MyTransportFragment").getView());
        await(() -> list.findViewById(R.id.receive_order_btn) != null);
        list.findViewById(R.id.receive_order_btn).performClick();
        confirm(R.id.bt_alert_left);
        await(() -> rows(list, R.id.order_state).equals("已接单"));
        // State 2 on the server goes with the accepted label shown on the row.
        assertEquals(2, invoice(server.login(DRIVER)).getIntValue("state"));
    }

    @Test
    public void rowPastItsLoadingDaysIsRefused() {
        grab(1);
        server.setLoadingEnd(1, "2020-01-31 18:00:00");
        ListView list = list(transportTab(DRIVER, "MyTransportFragment").getView());
        // The server moves the expired order to state 4, and after that its row leaves the list.
        await(() -> invoice(server.login(DRIVER)).getIntValue("state") == 4);
        await(() -> rows(list, R.id.order_state).isEmpty());
    }
}
