/*
 * Checks the transport detail screen a car owner opens from an order. It covers what the screen
 * shows about the invoice, the driver and the last reported position, plus the call button and
 * cancelling. The server allows a cancel only before the invoice is loaded. Both tests start from
 * a fresh stub server with one grab made by grab(1).
 */
package com.altenor.driver;

import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.*;
import com.altenor.driver.response.DealIngTaskResponse;
import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

public class TransportDetailActivityTest extends TransportTestBase {
    @Test
    public void ownerFollowsAndCancelsAnInvoice() {
        grab(1);
        // The driver reports a position first so the screen has one to show. The address prints
        // longitude then latitude with five decimals, so 118.18 becomes 118.18000. The map's first
        // child shows the point as latitude,longitude.
        server.call(server.login(DRIVER), "/pos/reportpos", "lng", "118.18", "lat", "39.63");
        String owner = signIn(OWNER);
        JSONObject order = server.call(owner, "/order/empings").getJSONArray("value").getJSONObject(0);
        CarOwnerOrderDetailActivity detail = open(CarOwnerOrderDetailActivity.class, "TransportIngITem", order, DealIngTaskResponse.ValueBean.class);
        ((ListView) detail.findViewById(R.id.transport_list)).performItemClick(null, 0, 0);
        TransportDetailActivity screen = open(TransportDetailActivity.class, awaitNextActivity());
        assertEquals("待确认 京A12345 李师傅 13900000002 180.0元/吨", text(screen, R.id.now_order_state, R.id.car_plates,
                R.id.driver_name, R.id.driver_phone, R.id.price));
        // Only the pattern is checked because the time depends on when the grab ran; the seconds
        // must read 00.
        assertTrue(text(screen, R.id.receive_order_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));
        assertTrue(text(screen, R.id.location_address).startsWith("东经118.18000，北纬39.63000"));
        assertTrue(((TextView) ((MapView) screen.findViewById(R.id.map_view)).getChildAt(0)).getText().toString().contains("39.63,118.18"));
        screen.findViewById(R.id.phone_btn).performClick();
        assertEquals("tel:13900000002", awaitNextActivity().getData().toString());

        screen.findViewById(R.id.cancel_order_btn).performClick();
        confirm(R.id.bt_alert_left);
        await(() -> text(screen, R.id.now_order_state).equals("已取消"));
        assertEquals(View.GONE, screen.findViewById(R.id.cancel_order_btn).getVisibility());
        // Cancelling changes the server records as well as the label: the invoice state becomes 14
        // and the order state 5.
        assertEquals(14, invoice(owner).getIntValue("state"));
        assertEquals(5, orderState());
    }

    @Test
    public void noCancelOnceLoaded() {
        grab(1);
        String driver = server.login(DRIVER), owner = signIn(OWNER), id = invoice(owner).getString("id");
        server.call(driver, "/invoice/receive", "id", id);
        // The screen is built from the invoice as received, before the load below, so its cancel
        // button is still shown and the refusal has to come from the server.
        TransportDetailActivity screen = open(TransportDetailActivity.class, "TransportMessageItem", invoice(owner), DealIngTaskResponse.InvoiceVo.class);
        server.call(driver, "/invoice/load", "id", id);
        screen.findViewById(R.id.cancel_order_btn).performClick();
        confirm(R.id.bt_alert_left);
        // The dialog closes, the label stays unchanged and the server's invoice state is 7, so the
        // refused cancel changed nothing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已接单", text(screen, R.id.now_order_state));
        assertEquals(7, invoice(owner).getIntValue("state"));
        // A screen opened from the loaded invoice hides the cancel button from the start.
        TransportDetailActivity loaded = open(TransportDetailActivity.class, "TransportMessageItem", invoice(owner), DealIngTaskResponse.InvoiceVo.class);
        assertEquals(View.GONE, loaded.findViewById(R.id.cancel_order_btn).getVisibility());
    }
}
