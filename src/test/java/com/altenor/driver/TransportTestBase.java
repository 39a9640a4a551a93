/*
 * Supplies setup and probes for the transport tests: a fresh server with the app's base host
 * pointed at it, sign-in that writes the preferences the app reads, a one-invoice grab, and
 * helpers that open screens, read texts and list rows, and confirm dialogs. Most helpers act on
 * the first entry of a server list.
 */
package com.altenor.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.*;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.util.PrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;

import stubs.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Transport tests: a fresh server per test, users signed in as login and the grab tab leave them, orders grabbed. */
public abstract class TransportTestBase extends AppTestBase {
    static final String OWNER = "13900000001", DRIVER = "13900000002";

    @Before
    public void freshServer() {
        // Resetting baseHost to the new server's host keeps the app's requests away from data an
        // earlier test left behind.
        server.stop();
        server = StubServer.start();
        ServerConfig.baseHost = server.host();
    }

    static String signIn(String phone) {
        String uk = server.login(phone);
        JSONObject me = server.call(uk, "/employee/detail").getJSONObject("value");
        // The app reads the user type and the car-owner and driver flags from preferences, so they
        // are copied from the server's detail instead of being set by the test.
        PrefsUtils.saveLoginInfo(uk, "2030-01-01", me.getIntValue("type"));
        PrefsUtils.putValue("iscarowner", me.getBooleanValue("iscarowner"));
        PrefsUtils.putValue("isdriver", me.getBooleanValue("isdriver"));
        return uk;
    }

    static JSONObject grab(int demand) {
        String uk = server.login(OWNER);
        // The grab uses the owner's first available car and driver; an empty list makes
        // getJSONObject(0) throw.
        int car = server.call(uk, "/car/avallist").getJSONArray("value").getJSONObject(0).getIntValue("id");
        int driver = server.call(uk, "/driver/avaldrivers").getJSONArray("value").getJSONObject(0).getIntValue("id");
        return server.call(uk, "/demand/grab", "demandid", "" + demand, "invoices",
                "[{\"carid\":" + car + ",\"driverid\":" + driver + ",\"grabton\":30,\"taketime\":\"2030-01-05\"}]").getJSONObject("value");
    }

    static JSONObject invoice(String uk) {
        return server.call(uk, "/invoice/driver/alllist").getJSONArray("value").getJSONObject(0);
    }

    static int orderState() {
        return server.call(server.login(OWNER), "/order/empall").getJSONArray("value").getJSONObject(0).getIntValue("state");
    }

    static Fragment transportTab(String phone, String tag) {
        signIn(phone);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Index 1 of the static tabHost opens the tab whose fragment is tagged transport_manager,
        // and that fragment appears only after the wait.
        MainTabActivity.tabHost.setCurrentTab(1);
        await(() -> main.getSupportFragmentManager().findFragmentByTag("transport_manager") != null);
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("transport_manager");
        // A null tag returns the outer tab fragment itself, as the visitor test needs.
        return tag == null ? tab : tab.getChildFragmentManager().findFragmentByTag(tag);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, String key, JSONObject json, Class<? extends Serializable> bean) {
        // The JSON is parsed again into the bean class, so the intent carries a Serializable
        // object and not a JSONObject.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, JSON.parseObject(json.toJSONString(), bean)));
    }

    static String text(Activity screen, int... ids) {
        StringBuilder sb = new StringBuilder();
        // Each text gets a leading space and the result is trimmed, so "a" and "b" give "a b".
        for (int id : ids) sb.append(' ').append(((TextView) screen.findViewById(id)).getText());
        return sb.toString().trim();
    }

    static void confirm(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling the main looper runs what the click posted before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.product_list)).getRefreshableView();
    }

    static String rows(ListView list, int id) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter, and rows without the id are skipped.
            // The goods label is removed, so "货物：煤炭" adds "煤炭".
            TextView view = list.getAdapter().getView(i, null, list).findViewById(id);
            if (view != null) sb.append(' ').append(view.getText().toString().replace("货物：", ""));
        }
        return sb.toString().trim();
    }
}
