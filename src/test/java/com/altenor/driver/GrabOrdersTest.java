/*
 * Tests the grab flow against the shared test server. It covers MainTabActivity's grab tab and
 * line tabs, the OrderSiftActivity filter, CustomLineActivity, OrderDetailActivity, and the
 * OrderEditActivity split with its car and driver pickers. Static helpers set up server accounts
 * and open screens with a demand taken from /demand/grablist, while the screen helpers tap views
 * and idle the main looper between steps. Robolectric only records started activities, so each
 * test builds the next screen from the recorded intent and passes picker results back with
 * receiveResult.
 */
package com.altenor.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.*;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.fragment.RobNewOrderFragment;
import com.altenor.driver.response.RobNewOrderResponse;
import com.altenor.driver.util.PrefsUtils;
import com.altenor.driver.view.ListDataAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

import stubs.AppStart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the grab tab, the filter, custom lines, the order detail and the split of an order. */
public class GrabOrdersTest extends AppTestBase {
    /**
     * The add-line screen that addLine works on, set by openLines.
     */
    private CustomLineActivity lines;
    /**
     * The split screen that row, press, pick(int...) and fill act on. Each test sets it before
     * using them.
     */
    private OrderEditActivity edit;

    /** The text of view id in a screen, dialog or row ("" when absent). */
    private static String t(Object in, int id) {
        // Activities and dialogs are not views, so each kind is searched in its own way. A missing
        // view gives "", so assertions compare text instead of failing on null.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString().trim();
    }

    private static void idle() {
        // Runs everything queued on the main looper, so posted UI work finishes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grab tab as LoginActivity opens it for this phone. */
    private static MainTabActivity grabTab(String phone) {
        PrefsUtils.putValue("uk", server.login(phone));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainTabActivity.class).putExtra("target_tab", "rob_new_order")).setup().get();
        // Returns only once the adapter holds at least one demand, so callers see a loaded first
        // page.
        await(() -> list(main).getCount() > 0);
        return main;
    }

    private static ListDataAdapter<?> list(MainTabActivity main) {
        // The list fragment is a child of the rob_new_order tab fragment, tagged
        // RobNewOrderFragment. Its adapter is read, not its visible rows.
        return ((RobNewOrderFragment) main.getSupportFragmentManager().findFragmentByTag("rob_new_order")
                .getChildFragmentManager().findFragmentByTag("RobNewOrderFragment")).getDataSource();
    }

    private static String names(MainTabActivity main) {
        String names = "";
        // Joins the name of every loaded demand with spaces, e.g. "螺纹钢 线材" for two demands.
        for (Object d : list(main).getItems()) names += ((RobNewOrderResponse.ValueBean) d).name + " ";
        return names.trim();
    }

    private static ListView rows(Activity screen) {
        // The pull-to-refresh wrapper's inner ListView holds the rows.
        return ((PullToRefreshListView) screen.findViewById(R.id.product_list)).getRefreshableView();
    }

    /** A new owner with approved 30 t cars, and himself as approved driver (赵六) when drives. */
    private static String owner(String phone, boolean drives, String... plates) {
        String uk = server.login(phone);
        if (drives) {
            server.call(uk, "/self/add", "realname", "赵六", "idnum", "110101199001011234");
            server.call(uk, "/driver/add", "licensepic", "l.jpg");
        }
        for (String plate : plates) {
            // Each plate becomes a 京 car of 30 load with its three picture fields.
            server.call(uk, "/car/add", "province", "京", "plates", plate, "models", "高栏车", "carlength", "13米", "carload", "30",
                    "headstock", "h.jpg", "permitsfront", "f.jpg", "permitsinverse", "i.jpg");
        }
        server.call(uk, "/employee/detail");
        return uk;
    }

    /** The owner invites phone as a driver, who gives his name and accepts. */
    private static void hire(String uk, String phone, String name) {
        server.call(uk, "/driver/invitation", "driverphone", phone);
        String hired = server.login(phone);
        server.call(hired, "/self/add", "realname", name, "idnum", "110101199202021234");
        // Accepts the first waiting invitation, which is the one just sent as long as the phone
        // had none before.
        server.call(hired, "/driver/accept", "invitationid", server.call(hired, "/driver/employers/wait").getJSONArray("value").getJSONObject(0).getString("id"));
    }

    /** Another app grabs tons of the demand with the owner's first free car and driver. */
    private static void grab(String uk, int demand, double tons) {
        // Takes the first entries of /car/avallist and /driver/avaldrivers, so that car and that
        // driver are no longer free. The invoices value is a JSON array with one invoice, e.g.
        // [{carid:7,driverid:3,grabton:30.0}], since tons is a double.
        int car = server.call(uk, "/car/avallist").getJSONArray("value").getJSONObject(0).getIntValue("id");
        int driver = server.call(uk, "/driver/avaldrivers").getJSONArray("value").getJSONObject(0).getIntValue("id");
        server.call(uk, "/demand/grab", "demandid", "" + demand, "invoices", "[{carid:" + car + ",driverid:" + driver + ",grabton:" + tons + "}]");
    }

    private static RobNewOrderResponse.ValueBean demand(String uk, int id) {
        // Searches the grab list this account sees and re-parses the match into the app's
        // ValueBean. It returns null when the id is not listed.
        for (Object d : server.call(uk, "/demand/grablist").getJSONArray("value")) {
            if (((JSONObject) d).getIntValue("id") == id) return JSON.parseObject(d.toString(), RobNewOrderResponse.ValueBean.class);
        }
        return null;
    }

    /** A screen as the grab list opens it with one of its demands. */
    private static <T extends Activity> T open(Class<T> screen, String uk, int demand) {
        PrefsUtils.putValue("uk", uk);
        // The demand is passed in the RobOrderItem extra.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("RobOrderItem", demand(uk, demand))).setup().get();
    }

    /** The next screen and the demand it was opened with. */
    private static String opened() {
        Intent next = awaitNextActivity();
        // Reads the demand name from the next started activity's RobOrderItem extra, e.g.
        // "OrderDetailActivity 动力煤".
        return screenOf(next) + " " + ((RobNewOrderResponse.ValueBean) next.getSerializableExtra("RobOrderItem")).name;
    }

    /** Waits for the alert with this message, takes its left button and returns the screen that opens. */
    private static String dialogLeads(String message) {
        // The null check covers the time before any dialog has been shown.
        await(() -> ShadowDialog.getLatestDialog() != null && message.equals(t(ShadowDialog.getLatestDialog(), R.id.dialog_message)));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_left).performClick();
        return screenOf(awaitNextActivity());
    }

    private static void toast(String message) {
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Reset clears the latest toast, so a later call with the same message waits for a new
        // toast.
        ShadowToast.reset();
    }

    /** Sets the shown picker dialog and confirms. */
    private static void pick(String... values) {
        // AppStart.pick sets the picker's values on the dialog's views. button1 is the positive
        // button, and idle lets the chosen value reach the screen.
        AppStart.pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), values);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
    }

    @Test
    public void grabTabShowsLineTabsAndPagesThroughDemands() {
        // A saved line gives the tab row a second tab after the all-lines tab.
        server.call(server.login("13900000001"), "/demandmade/add", "begcityid", "503", "endcityid", "302");
        MainTabActivity main = grabTab("13900000001");
        ViewGroup tabs = main.findViewById(R.id.order_widget);
        assertEquals("全部线路 鄂尔多斯市-唐山市", t(tabs.getChildAt(0), R.id.text1) + " " + t(tabs.getChildAt(1), R.id.text1));
        assertEquals(View.GONE, main.findViewById(R.id.rob_order_yellow_line).getVisibility());
        // The first page holds 10 demands. Scrolling the rows by their height 20 times reaches the
        // end, and the list grows to 12.
        assertEquals(10, list(main).getCount());
        ListView rows = rows(main);
        for (int i = 0; i < 20; i++) rows.scrollListBy(rows.getHeight());
        await(() -> list(main).getCount() == 12);

        tabs.getChildAt(1).performClick();
        // The line tab narrows the list to the single demand on that line.
        await(() -> "动力煤".equals(names(main)));
        // Another owner grabs 30 t of demand 1, which the list only reflects after a refresh.
        grab(owner("13800000063", true, "G63000"), 1, 30);
        long at = SystemClock.uptimeMillis();
        // Builds a drag from y=10 to y=610 in 30 px steps, all with the same timestamp: DOWN at
        // 10, MOVE from 40 to 580, then UP at 610. The pull refreshes the list.
        for (int y = 10; y <= 610; y += 30) {
            int action = y == 10 ? MotionEvent.ACTION_DOWN : y < 610 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            main.findViewById(R.id.product_list).dispatchTouchEvent(MotionEvent.obtain(at, at, action, 100, y, 0));
        }
        // After the refresh the first demand's remainder is 770, which is its 800 minus the 30
        // just grabbed.
        await(() -> ((RobNewOrderResponse.ValueBean) list(main).getItem(0)).surpluston == 770);

        // Child 1 is the first demand's row, the same offset the picker helper uses for item 0.
        tap(rows.getChildAt(1));
        assertEquals("OrderDetailActivity 动力煤", opened());
        rows.getChildAt(1).findViewById(R.id.rob_order_btn).performClick();
        assertEquals("OrderEditActivity 动力煤", opened());
    }

    @Test
    public void noticeBarAndGrabButtonLeadToMissingCarsOrDrivers() {
        MainTabActivity main = grabTab("13800000061");
        assertEquals("您还没有车辆", t(main, R.id.notice_left));
        main.findViewById(R.id.notice_right).performClick();
        // With no cars the notice bar says so, and its right side starts a screen with an
        // intent_to extra.
        assertEquals("intent_to", awaitNextActivity().getStringExtra("intent_to"));
        rows(main).getChildAt(1).findViewById(R.id.rob_order_btn).performClick();
        // The grab button asks first, and its left button leads to CarCheckActivity.
        assertEquals("CarCheckActivity", dialogLeads("您还没有车辆，是否去添加？"));

        // An owner with a car but no driver gets the driver notice instead.
        owner("13800000062", false, "G62000");
        main = grabTab("13800000062");
        assertEquals("您还没有司机", t(main, R.id.notice_left));
        main.findViewById(R.id.notice_right).performClick();
        assertEquals("SubmitDriverMsgListActivity", screenOf(awaitNextActivity()));
        rows(main).getChildAt(1).findViewById(R.id.rob_order_btn).performClick();
        assertEquals("SubmitDriverMsgListActivity", dialogLeads("您还没有司机，是否去添加？"));
    }

    @Test
    public void filterDoneSavesItAndTheGrabListFollows() {
        MainTabActivity main = grabTab("13900000001");
        main.findViewById(R.id.title_right).performClick();
        Intent intent = awaitNextActivity();
        // The filter is built from the recorded intent, so its result can be passed back to the
        // main tab.
        OrderSiftActivity sift = Robolectric.buildActivity(OrderSiftActivity.class, intent).setup().get();
        // Waits for the goods types to load before the type dialog is opened.
        awaitReplies();
        sift.findViewById(R.id.sift_goods_type).performClick();
        GridView types = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        // Five goods types are offered. Item 1 is picked and confirmed.
        assertEquals(5, types.getCount());
        types.performItemClick(types.getChildAt(1), 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        idle();
        sift.findViewById(R.id.sift_load_time).performClick();
        pick("2030-3-15");
        // The date picked as 2030-3-15 shows zero-padded as 2030-03-15.
        assertEquals("钢材 2030-03-15", t(sift, R.id.edit_goods_type) + " " + t(sift, R.id.edit_load_time));
        sift.findViewById(R.id.btn_complete).performClick();
        toast("保存成功");
        assertTrue(sift.isFinishing());
        // The main tab reloads even on RESULT_CANCELED, and its list then holds the two demands
        // that match the saved filter.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null);
        await(() -> "螺纹钢 线材".equals(names(main)));
    }

    @Test
    public void goodsTypeWithoutTheListOpensNothing() {
        // Pointing the base host at localhost:1 makes the goods-type request fail, which the
        // awaited toast shows.
        ServerConfig.baseHost = "localhost:1";
        OrderSiftActivity sift = Robolectric.buildActivity(OrderSiftActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        sift.findViewById(R.id.sift_goods_type).performClick();
        // The latest dialog has no grid, so the type picker was not opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.gridView));
    }

    private Intent openLines(MainTabActivity main) {
        // The application's region data must be loaded before the add-line screen can offer
        // provinces.
        await(() -> BaseApplication.getInstance().parentRegions.size() > 0);
        main.findViewById(R.id.custom_line_add).performClick();
        Intent intent = awaitNextActivity();
        lines = Robolectric.buildActivity(CustomLineActivity.class, intent).setup().get();
        return intent;
    }

    /** Picks from and to ("province-city"), swaps them if asked, taps done and waits for the toast. */
    private void addLine(String from, String to, boolean swap, String toast) {
        // Awaiting replies first ensures the earlier saves and region loads are done before the
        // fields are tapped.
        awaitReplies();
        lines.findViewById(R.id.from_address).performClick();
        // split("-") turns "河北省-唐山市" into the province and city values for the two wheels.
        pick(from.split("-"));
        lines.findViewById(R.id.to_address).performClick();
        pick(to.split("-"));
        if (swap) {
            lines.findViewById(R.id.change_image).performClick();
            idle();
        }
        lines.findViewById(R.id.btn_complete).performClick();
        toast(toast);
    }

    @Test
    public void customLinesAddSwapDeleteAndBecomeTheTabs() {
        MainTabActivity main = grabTab("13800000091");
        Intent intent = openLines(main);
        // This line is swapped, so it is saved from 唐山市 to 鄂尔多斯市.
        addLine("内蒙古自治区-鄂尔多斯市", "河北省-唐山市", true, "添加成功");
        addLine("山西省-太原市", "北京市-北京市", false, "添加成功");
        ListView list = lines.findViewById(R.id.custom_line_list);
        await(() -> list.getChildCount() == 2);
        // After a save the from field shows its prompt again.
        assertEquals("请选择起始地", t(lines, R.id.from_address));
        // Deleting child 1 removes the second line, leaving only the swapped one on the server.
        list.getChildAt(1).findViewById(R.id.delete_line).performClick();
        toast("删除成功");
        JSONArray saved = server.call(PrefsUtils.getUserToken(), "/demandmade/emplist").getJSONArray("value");
        assertEquals("1 唐山市", saved.size() + " " + saved.getJSONObject(0).getString("begcityname"));
        // Going back returns RESULT_OK, and the main tab rebuilds its line tabs from it.
        lines.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(lines).getResultCode());
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        ViewGroup tabs = main.findViewById(R.id.order_widget);
        await(() -> tabs.getChildCount() == 2);
        assertEquals("唐山市-鄂尔多斯市", t(tabs.getChildAt(1), R.id.text1));
    }

    @Test
    public void existingLinesAreRefusedWithTheirMessage() {
        openLines(grabTab("13800000092"));
        addLine("内蒙古自治区-鄂尔多斯市", "河北省-唐山市", false, "添加成功");
        await(() -> ((ListView) lines.findViewById(R.id.custom_line_list)).getChildCount() == 1);
        // A repeat of a line just added is refused with the general message.
        addLine("内蒙古自治区-鄂尔多斯市", "河北省-唐山市", false, "该线路已存在");
        // A line saved only on the server is still refused, with its cities named, so the
        // duplicate check is not limited to the screen's own list.
        server.call(PrefsUtils.getUserToken(), "/demandmade/add", "begcityid", "401", "endcityid", "101");
        addLine("山西省-太原市", "北京市-北京市", false, "线路太原市-北京市已存在");
        // Only the first add and the direct server add are saved.
        assertEquals(2, server.call(PrefsUtils.getUserToken(), "/demandmade/emplist").getJSONArray("value").size());
    }

    @Test
    public void detailShowsTheDemandWithCountdownAndGrabOpensTheSplit() throws Exception {
        OrderDetailActivity detail = open(OrderDetailActivity.class, server.login("13900000001"), 1);
        // The time left until the demand's end, in the JVM's default zone, split below into whole
        // days and leftover whole hours, e.g. 100.5 days gives 100 and 12.
        long left = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-12-31 23:59:59").getTime() - System.currentTimeMillis();
        String shown = t(detail, R.id.day) + " " + t(detail, R.id.hour);
        // Then come the type, name, remaining tons, price, loss, load window, unloading place and
        // company, in that order.
        for (int id : new int[]{R.id.goods_type, R.id.goods_name, R.id.goods_rest_num, R.id.balance_price, R.id.loss_percent,
                R.id.lod_time, R.id.unlod_place, R.id.company_name}) shown += " " + t(detail, id);
        assertEquals(left / 86400000 + " " + left % 86400000 / 3600000 + " 煤炭 动力煤 800.0吨 180.0元/吨 0.3% 2030-01-01至2030-12-31 "
                + "唐山市唐山市曹妃甸港区3号码头 华北能源贸易有限公司", shown);
        detail.findViewById(R.id.rob_order_btn).performClick();
        assertEquals("OrderEditActivity 动力煤", opened());
    }

    @Test
    public void detailGrabWithoutUsableOrFreeCarsAndDriversSaysWhy() {
        // An account with no car is sent to CarCheckActivity.
        open(OrderDetailActivity.class, server.login("13800000071"), 2).findViewById(R.id.rob_order_btn).performClick();
        assertEquals("CarCheckActivity", dialogLeads("您还没有车辆，是否去添加？"));
        open(OrderDetailActivity.class, owner("13800000072", false, "G72000"), 2).findViewById(R.id.rob_order_btn).performClick();
        assertEquals("SubmitDriverMsgListActivity", dialogLeads("您还没有司机，是否去添加？"));

        String busy = owner("13800000073", true, "G73000");
        // Grabbing demand 3 takes the only car and driver, so opening demand 2 finds no free car.
        grab(busy, 3, 30);
        open(OrderDetailActivity.class, busy, 2).findViewById(R.id.rob_order_btn).performClick();
        toast("暂无空闲车辆");
        String oneDriver = owner("13800000074", true, "G74001", "G74002");
        // With two cars but one driver, a car is still free but the driver is busy.
        grab(oneDriver, 3, 30);
        open(OrderDetailActivity.class, oneDriver, 2).findViewById(R.id.rob_order_btn).performClick();
        toast("暂无空闲司机");
        // Neither refusal starts a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Row i of the split, or the screen for -1. */
    private Object row(int i) {
        // -1 selects the screen itself. A row index past the last row gives null.
        return i < 0 ? edit : ((ListView) edit.findViewById(R.id.listView)).getChildAt(i);
    }

    /** Taps view id of row i, waiting for the screen first (ButterKnife takes one click a frame). */
    private void press(int i, int id) {
        // Idling before and after the click lets the one-click-per-frame guard pass and puts the
        // click's effect on screen.
        idle();
        (i < 0 ? edit.findViewById(id) : ((View) row(i)).findViewById(id)).performClick();
        idle();
    }

    /** Taps the row's car or driver field, then the picker's items in turn; the last one closes it. */
    private void pick(int row, int field, int... items) {
        press(row, field);
        Intent intent = awaitNextActivity();
        // The field decides which picker the intent is built into.
        Class<? extends Activity> screen = field == R.id.select_car ? FreeCarSelectActivity.class : DriverSelectActivity.class;
        Activity picker = Robolectric.buildActivity(screen, intent).setup().get();
        ListView list = rows(picker);
        // Waits until child 1, the first item, shows its plate or name.
        await(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(field == R.id.select_car ? R.id.car_plates : R.id.driver_name) != null);
        for (int item : items) {
            // Every tap before the last must leave the picker open. Item i is child i+1.
            assertFalse(picker.isFinishing());
            tap(list.getChildAt(item + 1));
        }
        // The picker's recorded result is passed back to the split screen by hand.
        shadowOf(edit).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Fills a row: car and driver item (trying item 0, which row 0 holds, first), load date and, if given, tonnage. */
    private void fill(int row, int item, String day, String tons) {
        // For example, fill(1, 1, ...) taps items 0 and 1, while fill(0, 0, ...) taps item 0
        // alone.
        pick(row, R.id.select_car, item == 0 ? new int[]{0} : new int[]{0, item});
        pick(row, R.id.select_driver, item == 0 ? new int[]{0} : new int[]{0, item});
        press(row, R.id.loading_time_layout);
        pick(day);
        // null keeps the row's default tonnage, which is 30 in row 0.
        if (tons != null) ((EditText) ((View) row(row)).findViewById(R.id.loading_input)).setText(tons);
    }

    private static String invoice(JSONObject i) {
        // Joins an invoice's plate, grabbed tons, driver name and take time for comparison.
        return i.getJSONObject("carvo").getString("platesv") + " " + i.getDoubleValue("grabton") + " "
                + i.getJSONObject("drivervo").getString("realname") + " " + i.getString("taketime");
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void splitOverCarsAndDriversRowByRowAndSubmit() {
        // Two cars and two drivers (the owner himself and 钱七) allow two rows.
        String uk = owner("13800000081", true, "G81001", "G81002");
        hire(uk, "13800000082", "钱七");
        edit = open(OrderEditActivity.class, uk, 2);
        fill(0, 0, "2030-3-10", null);
        // Row 0 defaults to the car's 30 t load, and 300 - 30 leaves 270.00 of demand 2.
        assertEquals("京G81001 赵六 30 270.00", t(row(0), R.id.car_num) + " " + t(row(0), R.id.driver_num) + " "
                + t(row(0), R.id.loading_input) + " " + t(edit, R.id.rest_weight));
        press(-1, R.id.btn_add);
        fill(1, 1, "2030-3-11", "25");
        // 25 more gives 55.00 ordered, and 300 - 55 = 245.00 left.
        assertEquals("京G81002 钱七 55.00 245.00", t(row(1), R.id.car_num) + " " + t(row(1), R.id.driver_num) + " "
                + t(edit, R.id.order_weight) + " " + t(edit, R.id.rest_weight));
        // Picking a new date for row 0 changes only that row.
        press(0, R.id.loading_time_layout);
        pick("2030-3-12");
        assertEquals("2030-03-12 2030-03-11", t(row(0), R.id.loading_time) + " " + t(row(1), R.id.loading_time));

        // A third row is added and row 1 deleted. The empty former row 2 moves up, so only row 0's
        // 30 t counts.
        press(-1, R.id.btn_add);
        press(1, R.id.delete_order_car);
        assertEquals("京G81001 请选择车辆 30.00", t(row(0), R.id.car_num) + " " + t(row(1), R.id.car_num) + " " + t(edit, R.id.order_weight));
        assertNull(row(2));
        fill(1, 1, "2030-3-13", "20");
        // 30 + 20 = 50 ordered, and 250 left.
        assertEquals("50.00 250.00", t(edit, R.id.order_weight) + " " + t(edit, R.id.rest_weight));
        press(-1, R.id.rob_order_btn);
        toast("抢单成功");
        assertTrue(edit.isFinishing());

        JSONArray invoices = server.call(uk, "/order/empings").getJSONArray("value").getJSONObject(0).getJSONArray("invoicevos");
        assertEquals("京G81001 30.0 赵六 2030-03-12", invoice(invoices.getJSONObject(0)));
        assertEquals("京G81002 20.0 钱七 2030-03-13", invoice(invoices.getJSONObject(1)));
        assertEquals(250.0, demand(uk, 2).surpluston, 0);
        // Both cars and both drivers are now busy, so both free lists are empty.
        assertEquals("[][]", server.call(uk, "/car/avallist").getString("value") + server.call(uk, "/driver/avaldrivers").getString("value"));
    }

    @Test
    public void tonnageOverTheRemainderIsRefused() {
        String uk = owner("13800000083", true, "G83000");
        edit = open(OrderEditActivity.class, uk, 5);
        // 150 t exceeds demand 5's remainder of 100, and the screen's own check refuses it.
        fill(0, 0, "2030-2-1", "150");
        press(-1, R.id.rob_order_btn);
        toast("装货总量超过剩余吨数");
        // Another owner grabs 30 and leaves 70. The 90 passes the screen's check against its older
        // remainder, but the server refuses it with the current 70.
        grab(owner("13800000084", true, "G84000"), 5, 30);
        ((EditText) ((View) row(0)).findViewById(R.id.loading_input)).setText("90");
        press(-1, R.id.rob_order_btn);
        toast("抢单吨数超过剩余吨数（剩余70.0吨）");
        assertFalse(edit.isFinishing());
        assertEquals("[]", server.call(uk, "/order/empings").getString("value"));
        assertEquals(70.0, demand(uk, 5).surpluston, 0);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void everyRowIsCheckedAndTheTotalReadsWhereTheDecimalMarkIsAComma() {
        String uk = owner("13800000085", true, "G85001", "G85002");
        hire(uk, "13800000086", "孙八");
        Locale locale = Locale.getDefault();
        // German formats decimals with a comma, yet the total must still read 55.00.
        Locale.setDefault(Locale.GERMANY);
        try {
            edit = open(OrderEditActivity.class, uk, 6);
            fill(0, 0, "2030-3-10", null);
            press(-1, R.id.btn_add);
            fill(1, 1, "2030-3-11", "25");
            ((EditText) ((View) row(0)).findViewById(R.id.loading_input)).setText("");
            press(-1, R.id.rob_order_btn);
            // An empty row is refused even though another row is filled.
            toast("请输入装货量");
            ((EditText) ((View) row(0)).findViewById(R.id.loading_input)).setText("30");
            assertEquals("55.00", t(edit, R.id.order_weight));
            press(-1, R.id.rob_order_btn);
            toast("抢单成功");
        } finally {
            // Restored in finally so that other tests keep the default locale.
            Locale.setDefault(locale);
        }
        // 600 less the 55 grabbed leaves 545.
        assertEquals(545.0, demand(uk, 6).surpluston, 0);
    }

    @Test
    public void driverPickerWorksAfterARotation() {
        PrefsUtils.putValue("uk", owner("13800000087", true, "G87000"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverSelectActivity.class).putExtra("select_driver_list", new ArrayList<Integer>());
        ActivityController<DriverSelectActivity> controller = Robolectric.buildActivity(DriverSelectActivity.class, intent).setup();
        awaitReplies();
        // recreate rebuilds the activity as a rotation would, after its first load.
        DriverSelectActivity picker = controller.recreate().get();
        ListView list = rows(picker);
        await(() -> list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.driver_name) != null);
        // Recreation must not leave a second fragment behind.
        assertEquals(1, picker.getSupportFragmentManager().getFragments().size());
        tap(list.getChildAt(1));
        // Choosing a driver finishes the picker with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
