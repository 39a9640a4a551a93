/*
 * Robolectric tests of the bookkeeping screens against the server. They cover the month ledger tab
 * of MainTabActivity, adding income and expense records, editing and deleting a record, per-car
 * totals and their filter, and one car's bill. Records are written straight to the server with
 * record(). Screens are driven by click and tap helpers that wait for pending requests, and every
 * screen opened with next() is kept in opened and destroyed after the test. noRecords clears the
 * owner's records before each test, so totals and row counts start from zero.
 */
package com.altenor.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.AccountCarActivity;
import com.altenor.driver.activity.AddOutMoneyActivity;
import com.altenor.driver.activity.BillDetailActivity;
import com.altenor.driver.activity.FilterCarOwnerActivity;
import com.altenor.driver.activity.MainTabActivity;
import com.altenor.driver.activity.OutInDetailActivity;
import com.altenor.driver.activity.SelCarDriverActivity;
import com.altenor.driver.activity.SelectCarActivity;
import com.altenor.driver.fragment.PullToRefreshListFragment;
import com.altenor.driver.util.PrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the monthly ledger, adding, editing and deleting records, per-car totals with the filter, one car's bill. */
public class BillsTest extends AppTestBase {
    /**
     * TODAY is the ISO date, which is the same form the date pickers and the server's recorddate
     * show.
     */
    private static final String OWNER = "13900000001", DRIVER = "13900000002", TODAY = LocalDate.now().toString();
    /**
     * The controller of the ledger opened last; backToLedger and formsRefuseMissingInput reuse it.
     */
    private ActivityController<MainTabActivity> main;
    /**
     * Newest screen first, since next() inserts at index 0.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void noRecords() {
        // records(false) covers all months, so nothing from an earlier test is left behind.
        for (Object r : records(false)) server.call(server.login(OWNER), "/acc/record/del", "id", ((JSONObject) r).getString("id"));
    }

    /** The records of the owner's cars: all, or this month's. */
    private static JSONArray records(boolean month) {
        return server.call(server.login(OWNER), "/acc/record/courecord" + (month ? "/month" : "")).getJSONObject("value").getJSONArray("records");
    }

    private static void record(String phone, int car, int type, int detail, int price, String date) {
        // car indexes the owner's employed-car list. The record is then added under the phone's
        // own login, so the driver can book on the owner's car.
        String carId = server.call(server.login(OWNER), "/car/emplist").getJSONArray("value").getJSONObject(car).getString("id");
        server.call(server.login(phone), "/acc/record/add", "carid", carId, "type", "" + type, "detailtype", "" + detail,
                "price", "" + price, "recorddate", date);
    }

    private MainTabActivity ledger(String phone) {
        // Signs in by storing the login token under uk, then opens the main screen on the
        // account_tool tab.
        PrefsUtils.putValue("uk", server.login(phone));
        main = Robolectric.buildActivity(MainTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class)
                .putExtra("target_tab", "account_tool")).setup();
        // The month bill header being shown marks the ledger tab as loaded.
        await(() -> main.get().findViewById(R.id.ll_cur_month_bill) != null && main.get().findViewById(R.id.ll_cur_month_bill).isShown());
        return main.get();
    }

    /** Comes back to the ledger, which reloads when a record changed, until the total shows the value. */
    private void backToLedger(int total, String value) {
        // A pause and resume makes the ledger reload; the test then waits for the total to reach
        // the value.
        main.pause().resume();
        await(() -> text(main.get(), total).equals(value));
    }

    private <T extends Activity> T next(Class<T> screen) {
        Intent intent = awaitNextActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the started screen from the captured intent, because Robolectric does not launch
        // it by itself.
        opened.add(0, Robolectric.buildActivity(screen, intent).setup());
        return screen.cast(opened.get(0).get());
    }

    /** AccountCarActivity keeps its filter until it is destroyed. */
    @After
    public void closeScreens() {
        // Destroys screens newest first, so no filter or open form carries over into the next
        // test.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    /** Clicks on a settled screen (ButterKnife drops a click while the last one is unsettled). */
    private static void click(Object in, int id) {
        // Waiting before the click lets the previous click settle, and waiting after it lets the
        // click's requests finish.
        await(() -> true);
        (in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id)).performClick();
        await(() -> true);
    }

    private static ListView rows(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.product_list)).getRefreshableView();
    }

    /** Rows of the screen's list, or of the ledger tab. */
    private static int count(FragmentActivity screen) {
        Fragment tab = screen.getSupportFragmentManager().findFragmentByTag("account_tool");
        // Under the ledger tab the list fragment is a child of that tab; on other screens it sits
        // directly in the activity. In both cases the first fragment's data source gives the row
        // count.
        return ((PullToRefreshListFragment) (tab != null ? tab.getChildFragmentManager() : screen.getSupportFragmentManager())
                .getFragments().get(0)).getDataSource().getCount();
    }

    private static String fields(JSONObject o, String... keys) {
        String s = "";
        // Each value is joined with a leading space that trim removes; a missing key prints as
        // null.
        for (String k : keys) s += " " + o.get(k);
        return s.trim();
    }

    /** The row at this list position (header rows count). */
    private static View row(AdapterView<?> list, int position) {
        // Converts the adapter position to a child index. On these screens the first record sits
        // at position 2 in the ledger and per-car lists and at 1 in the bill.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void tap(AdapterView<?> list, int position) {
        // A row is only tapped once it exists and its adapter has set a tag on it.
        await(() -> row(list, position) != null && row(list, position).getTag() != null);
        list.performItemClick(row(list, position), position, 0);
    }

    private static String text(Object in, int id) {
        return ((TextView) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id))).getText().toString();
    }

    private static void assertRow(View row, String type, String person, String plates, String money, int color) {
        assertEquals(type + " " + person + " " + plates + " " + money, text(row, R.id.tv_account_type) + " " + text(row, R.id.tv_name)
                + " " + text(row, R.id.tv_car_num) + " " + text(row, R.id.tv_money));
        // Money is green (c_2db85b) for income and red (c_ef5032) for expense.
        assertEquals(RuntimeEnvironment.getApplication().getColor(color), ((TextView) row.findViewById(R.id.tv_money)).getCurrentTextColor());
    }

    /** Picks the type, types amount and remark, takes the picker's date (today) and saves. */
    private static void fill(Activity form, int type, String amount, String remark) {
        // type -1 skips the type grid, so an edited record keeps its type.
        if (type >= 0) {
            tap(form.findViewById(R.id.gridView), type);
        }
        ((EditText) form.findViewById(form instanceof AddOutMoneyActivity ? R.id.et_input_m : R.id.et_input_mon)).setText(amount);
        click(form, form instanceof AddOutMoneyActivity ? R.id.tv_out_time : R.id.tv_time);
        // button1 is the date picker's positive button, so the picker's preset date (today) is
        // kept.
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        ((EditText) form.findViewById(R.id.et_remark)).setText(remark);
        click(form, R.id.bt_save);
        // Saving should close the form; the test waits for that before going on.
        finishedBy(form);
    }

    @Test
    public void ledgerShowsTheMonthsTotalsAndRecords() {
        // Two records this month on car 0 and one last month on car 1. The owner's month view
        // shows -350 +800 over 2 rows.
        record(OWNER, 0, 2, 11, 350, TODAY);
        record(DRIVER, 0, 1, 1, 800, TODAY);
        record(OWNER, 1, 2, 12, 90, LocalDate.now().minusMonths(1).toString());
        MainTabActivity owner = ledger(OWNER);
        assertEquals("-350 +800 2", text(owner, R.id.tv_out_m) + " " + text(owner, R.id.tv_in_m) + " " + count(owner));
        assertRow(row(rows(owner), 2), "运费", "李师傅", "京A12345", "+800", R.color.c_2db85b);
        assertRow(row(rows(owner), 3), "加油", "张建国", "京A12345", "-350", R.color.c_ef5032);

        MainTabActivity driver = ledger(DRIVER);
        // The driver sees only the driver's own 800 record, with expenses at -0.
        assertEquals("-0 +800 1", text(driver, R.id.tv_out_m) + " " + text(driver, R.id.tv_in_m) + " " + count(driver));
        assertRow(row(rows(driver), 2), "运费", "李师傅", "京A12345", "+800", R.color.c_2db85b);
    }

    @Test
    public void ownerAddsAnExpenseForAPickedCar() {
        MainTabActivity owner = ledger(OWNER);
        click(owner, R.id.tv_out);
        SelectCarActivity pick = next(SelectCarActivity.class);
        // Position 2 is the owner's second car, 冀B23456.
        tap(rows(pick), 2);
        click(pick, R.id.btn_complete);
        AddOutMoneyActivity add = next(AddOutMoneyActivity.class);
        assertEquals("添加支出 冀B23456      35吨      平板车", text(add, R.id.title_text) + " " + text(add, R.id.tv_car));
        // Grid item 1 of the expense types is saved as type 2, detailtype 12 (过路费).
        fill(add, 1, "260", "高速");
        // Saving the expense also closes the car picker.
        assertEquals(true, pick.isFinishing());
        backToLedger(R.id.tv_out_m, "-260");
        assertRow(row(rows(owner), 2), "过路费", "张建国", "冀B23456", "-260", R.color.c_ef5032);
        assertEquals("冀B23456 2 12 260 高速 " + TODAY, fields(records(true).getJSONObject(0), "plates", "type", "detailtype", "price", "remarks", "recorddate"));
    }

    @Test
    public void driverAddsIncomeForAnEmployersCar() {
        MainTabActivity driver = ledger(DRIVER);
        click(driver, R.id.tv_in);
        next(SelCarDriverActivity.class);
        // Recreating the picker must still leave a single fragment, not a second copy.
        SelCarDriverActivity pick = (SelCarDriverActivity) opened.get(0).recreate().get();
        assertEquals(1, pick.getSupportFragmentManager().getFragments().size());
        AdapterView<?> cars = pick.findViewById(android.R.id.list);
        // Position 0 is the owner, 张建国; position 1 is the driver, 李师傅, whom the income form then
        // shows.
        tap(cars, 0);
        assertEquals("张建国", text(row(cars, 0), R.id.tv_title));
        tap(cars, 1);
        click(pick, R.id.btn_complete);
        AddOutMoneyActivity add = next(AddOutMoneyActivity.class);
        assertEquals("添加收入 李师傅", text(add, R.id.title_text) + " " + text(add, R.id.tv_car_per));
        // Grid item 0 of the income types is saved as type 1, detailtype 1 (运费).
        fill(add, 0, "800", "");
        backToLedger(R.id.tv_in_m, "+800");
        assertEquals("李师傅 京A12345 1 1 800", fields(records(true).getJSONObject(0), "selfname", "plates", "type", "detailtype", "price"));
    }

    @Test
    public void detailSavesChangesAndDeletesAfterConfirmation() {
        record(OWNER, 0, 2, 11, 350, TODAY);
        MainTabActivity owner = ledger(OWNER);
        tap(rows(owner), 2);
        OutInDetailActivity detail = next(OutInDetailActivity.class);
        assertEquals("出账明细 350 " + TODAY, text(detail, R.id.title_text) + " " + text(detail, R.id.et_input_mon) + " " + text(detail, R.id.tv_time));
        // Changes only the amount and remark; the record keeps detailtype 11 (加油).
        fill(detail, -1, "420", "超载");
        backToLedger(R.id.tv_out_m, "-420");
        assertRow(row(rows(owner), 2), "加油", "张建国", "京A12345", "-420", R.color.c_ef5032);
        assertEquals("11 420 超载", fields(records(false).getJSONObject(0), "detailtype", "price", "remarks"));

        tap(rows(owner), 2);
        detail = next(OutInDetailActivity.class);
        click(detail, R.id.bt_delete);
        // The right button (cancel) only closes the dialog, so the record stays; the left button
        // (confirm) deletes it and closes the detail.
        click(ShadowDialog.getLatestDialog(), R.id.bt_alert_right);
        assertEquals(1, records(false).size());
        click(detail, R.id.bt_delete);
        click(ShadowDialog.getLatestDialog(), R.id.bt_alert_left);
        finishedBy(detail);
        backToLedger(R.id.tv_out_m, "-0");
        // The ledger and the server both end with no records.
        assertEquals("0 0", count(owner) + " " + records(false).size());
    }

    /** Car 0: 加油 350 long ago, 加油 200 and 过路费 50 today, the driver's 运费 800 today; car 1: 运费 1200 today. */
    private AccountCarActivity perCarTotals() {
        // Car 0 gets an old 加油 350 plus today's 加油 200, 过路费 50 and the driver's 运费 800; car 1 gets
        // 运费 1200.
        record(OWNER, 0, 2, 11, 350, "2020-01-05");
        record(OWNER, 0, 2, 11, 200, TODAY);
        record(OWNER, 0, 2, 12, 50, TODAY);
        record(DRIVER, 0, 1, 1, 800, TODAY);
        record(OWNER, 1, 1, 1, 1200, TODAY);
        click(ledger(OWNER), R.id.tv_my_account);
        AccountCarActivity account = next(AccountCarActivity.class);
        // One row per car, two in all.
        await(() -> count(account) == 2);
        return account;
    }

    private static String totals(AccountCarActivity account) {
        String s = text(account, R.id.tv_in_m) + " " + text(account, R.id.tv_out_m);
        // Header income and expense, then each car's plate and totals, starting at list position
        // 2.
        for (int i = 2; i < count(account) + 2; i++) s += ", " + text(row(rows(account), i), R.id.tv_car_id) + " " + text(row(rows(account), i), R.id.tv_in_m) + " " + text(row(rows(account), i), R.id.tv_out_m);
        return s;
    }

    @Test
    public void perCarTotalsFollowTheFilter() {
        AccountCarActivity account = perCarTotals();
        // All-time totals: income 800 + 1200 = 2000, expense 350 + 200 + 50 = 600. Car 1 has no
        // expense.
        assertEquals("+2000 -600, 京A12345 +800 -600, 冀B23456 +1200 -0", totals(account));

        click(account, R.id.title_action);
        FilterCarOwnerActivity filter = next(FilterCarOwnerActivity.class);
        // The start date is left at the picker's preset, today, which drops the old 350.
        click(filter, R.id.tv_sel_start_date);
        click(ShadowDialog.getLatestDialog(), android.R.id.button1);
        // The type dialog loads asynchronously, so the test waits for its confirm button before
        // picking type 0 (加油), which drops the 过路费 50.
        click(filter, R.id.tv_out_type);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        tap(types.findViewById(R.id.gridView), 0);
        click(types, R.id.btn_dialog_confirm);
        // Picks car 京A12345, which drops car 1. The 800 is income, so it drops out once an expense
        // type is chosen.
        tap(rows(filter), 2);
        click(filter, R.id.btn_complete);
        finishedBy(filter);
        // The filter's result is handed back by hand, since Robolectric does not return it to the
        // account screen.
        shadowOf(account).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        await(() -> count(account) == 1);
        // Only today's 加油 200 on 京A12345 is left, and the title shows the start date.
        assertEquals(TODAY + " " + "+0 -200, 京A12345 +0 -200", text(account, R.id.tv_title_date) + " " + totals(account));
    }

    @Test
    public void ownerTotalsAfterTheDriversLogout() {
        ledger(DRIVER);
        // The logout button lives on the my_account tab; its confirm is the left button.
        MainTabActivity.tabHost.setCurrentTabByTag("my_account");
        click(main.get(), R.id.exit_login);
        click(ShadowDialog.getLatestDialog(), R.id.bt_alert_left);
        assertEquals("LoginActivity", screenOf(awaitNextActivity()));
        // After the driver logs out, the owner's totals match those the owner sees without any
        // logout.
        assertEquals("+2000 -600, 京A12345 +800 -600, 冀B23456 +1200 -0", totals(perCarTotals()));
    }

    @Test
    public void carBillListsThatCarsRecords() {
        AccountCarActivity account = perCarTotals();
        // Opens car 京A12345's bill, which lists its 4 records with the newest first.
        tap(rows(account), 2);
        BillDetailActivity bill = next(BillDetailActivity.class);
        await(() -> count(bill) == 4);
        assertEquals("京A12345", text(bill, R.id.title_text));
        assertRow(row(rows(bill), 1), "运费", "李师傅", "京A12345", "+800", R.color.c_2db85b);
        assertRow(row(rows(bill), 4), "加油", "张建国", "京A12345", "-350", R.color.c_ef5032);
        // The oldest record shows its month, day and weekday.
        assertEquals("  01-05    Sun", text(row(rows(bill), 4), R.id.tv_account_date));
    }

    @Test
    public void formsRefuseMissingInput() {
        click(ledger(OWNER), R.id.tv_out);
        SelectCarActivity pick = next(SelectCarActivity.class);
        // Complete stays disabled until a car is tapped.
        assertFalse(pick.findViewById(R.id.btn_complete).isEnabled());
        tap(rows(pick), 1);
        click(pick, R.id.btn_complete);
        AddOutMoneyActivity add = next(AddOutMoneyActivity.class);
        await(() -> add.findViewById(R.id.bt_save).isEnabled());
        // The amount is checked before the type. After both refusals no record is saved.
        click(add, R.id.bt_save);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_input_m)).setText("100");
        click(add, R.id.bt_save);
        assertEquals("请选择出账类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records(false).size());

        click(main.get(), R.id.tv_my_account);
        AccountCarActivity account = next(AccountCarActivity.class);
        click(account, R.id.title_action);
        FilterCarOwnerActivity filter = next(FilterCarOwnerActivity.class);
        // The filter refuses to finish with no condition chosen and stays open.
        click(filter, R.id.btn_complete);
        assertEquals("请至少选择一个筛选条件", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
    }
}
