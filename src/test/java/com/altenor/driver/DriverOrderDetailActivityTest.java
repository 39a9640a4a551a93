/*
 * Walks a driver's invoice through DriverOrderDetailActivity, using helpers from TransportTestBase
 * and the test server. Each tap on the order button is checked by the state label it leads to.
 * Loading and unloading each need a slip photo and a tonnage typed into a dialog. The tests check
 * both the screen and the server's invoice afterwards.
 */
package com.altenor.driver;

import android.os.Looper;
import android.widget.*;

import com.altenor.driver.activity.*;
import com.altenor.driver.response.DealIngTaskResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class DriverOrderDetailActivityTest extends TransportTestBase {
    private DriverOrderDetailActivity screen;

    /**
     * Drains the main looper so earlier replies are on screen, then taps the order button and
     * waits for the label to read state. The state may stay the same when the tap only opens a
     * dialog, as the second act("已装货") shows.
     */
    private void act(String state) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.receive_order_btn).performClick();
        await(() -> text(screen, R.id.now_order_state).equals(state));
    }

    /**
     * Taps the slip image, takes the first entry of the chooser list and supplies a photo through
     * the photo helper.
     */
    private void slip(int image) throws IOException {
        screen.findViewById(image).performClick();
        ((ListView) screen.findViewById(R.id.alertButtonListView)).performItemClick(null, 0, 0);
        photo(screen);
    }

    /**
     * Types the tons into the latest dialog's phone field and presses its right button.
     */
    private void weigh(String tons) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.phone)).setText(tons);
        confirm(R.id.bt_alert_right);
    }

    @Test
    public void driverWalksTheWaybill() throws IOException {
        grab(1);
        String driver = signIn(DRIVER);
        screen = open(DriverOrderDetailActivity.class, "MyTransportItem", invoice(driver), DealIngTaskResponse.InvoiceVo.class);
        assertEquals("待确认", text(screen, R.id.now_order_state));
        // The first tap asks for confirmation, and the left button accepts the order.
        screen.findViewById(R.id.receive_order_btn).performClick();
        confirm(R.id.bt_alert_left);
        await(() -> text(screen, R.id.now_order_state).equals("已接单"));
        act("已装货");
        slip(R.id.load_ton_image);
        act("已装货");
        weigh("30");
        await(() -> text(screen, R.id.now_order_state).equals("运输中"));
        assertEquals("30.0吨", text(screen, R.id.from_goods_weight));
        // The loaded tonnage reaches the server as the integer 30, and the slip as an image url on
        // the server's host.
        assertEquals(30, invoice(driver).getIntValue("invoiceton"));
        assertTrue(invoice(driver).getString("invoicetonpic").startsWith("https://" + server.host() + "/img/"));

        slip(R.id.unload_ton_image);
        act("运输中");
        // 31 exceeds the 30 loaded, and "." gives no positive number, so both are refused with
        // toasts before 29.5 is accepted.
        weigh("31");
        assertEquals("卸货吨数不能大于装货吨数", ShadowToast.getTextOfLatestToast());
        weigh(".");
        assertEquals("吨数须大于0", ShadowToast.getTextOfLatestToast());
        weigh("29.5");
        await(() -> text(screen, R.id.now_order_state).equals("已送达"));
        // The loss is loaded minus unloaded: 30 - 29.5 = 0.5.
        assertEquals("29.5吨 0.5吨", text(screen, R.id.to_goods_weight, R.id.loss_weight));
        assertTrue(invoice(driver).getString("donetonpic").startsWith("https://" + server.host() + "/img/"));
        assertEquals(11, orderState());
    }

    @Test
    public void noDepartureWithoutSlipPhoto() {
        grab(1);
        String driver = signIn(DRIVER), id = invoice(driver).getString("id");
        // The invoice is received and loaded on the server directly, so the screen opens at the
        // weighing step with no slip photo taken.
        server.call(driver, "/invoice/receive", "id", id);
        server.call(driver, "/invoice/load", "id", id);
        screen = open(DriverOrderDetailActivity.class, "MyTransportItem", invoice(driver), DealIngTaskResponse.InvoiceVo.class);
        act("已装货");
        weigh("30");
        // Without a photo the weight dialog closes, but the label stays unchanged and the server
        // keeps the invoice at state 7.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已装货", text(screen, R.id.now_order_state));
        assertEquals(7, invoice(driver).getIntValue("state"));
    }
}
