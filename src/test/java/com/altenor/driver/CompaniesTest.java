/*
 * Exercises the companies screen's three pages and the apply-to-attach flow against the test
 * server. ownerWithCars seeds the account and session, alloc reads allocation entries straight
 * from the server, page switches the pager and waits for rows, and pick drives the city picker's
 * columns. After each action the tests check both the shown rows and toasts and the server's
 * allocation state.
 */
package com.altenor.driver;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.ApplyCompanyActivity;
import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.activity.FreeCarSelectActivity;
import com.altenor.driver.activity.MainTabActivity;
import com.altenor.driver.activity.RelyCompanyActivity;
import com.altenor.driver.fragment.PullToRefreshListFragment;
import com.altenor.driver.fragment.ReceiveInvatationFragment;
import com.altenor.driver.fragment.RelyCompanyFragment;
import com.altenor.driver.fragment.SendInvitationFragment;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Companies (RelyCompanyActivity's three pages) and applying to attach a car (ApplyCompanyActivity). */
@Config(qualifiers = "h2000dp")
public class CompaniesTest extends AppTestBase {
    /**
     * The companies screen whose pager page switches; each test sets it before calling page.
     */
    private RelyCompanyActivity screen;

    /** An owner with approved cars of these plates, logged in; opens the companies screen. */
    private String ownerWithCars(String phone, String... plates) {
        // Each car gets non-empty values for all three photos. The session is stored under "uk"
        // only after the cars are seeded.
        String uk = server.login(phone);
        for (String p : plates) server.call(uk, "/car/add", "province", "京", "plates", p, "models", "平板车", "carlength", "13米", "carload", "30",
                "headstock", "h", "permitsfront", "f", "permitsinverse", "b");
        server.call(uk, "/car/emplist");
        PrefsUtils.putValue("uk", uk);
        return uk;
    }

    private <T extends PullToRefreshListFragment> T page(int n, Class<T> type) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(n);
        // Page 0 holds RelyCompanyFragment, page 1 ReceiveInvatationFragment and page 2
        // SendInvitationFragment.
        T page = fragmentOf(screen, type);
        // Waits for at least one row, so page never returns for an empty page.
        await(() -> page.getDataSource().getCount() > 0);
        return page;
    }

    private static JSONObject alloc(String uk, String source, String plates) {
        JSONArray all = server.call(uk, "/car/allocate/all", "source", source).getJSONArray("value");
        // Matches on the entry's whole JSON text, returning the first entry that mentions the
        // plates, or null if none does.
        for (int i = 0; i < all.size(); i++) if (all.getJSONObject(i).toJSONString().contains(plates)) return all.getJSONObject(i);
        return null;
    }

    /** Scrolls column n of the shown city picker to the value, as a user would. */
    private static void pick(int n, String value) {
        // The picker's columns are the children of the second child of the content's first child,
        // indexed by n.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker column = (NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(n);
        int old = column.getValue(), at = Arrays.asList(column.getDisplayedValues()).indexOf(value);
        column.setValue(at);
        // NumberPicker.setValue does not notify its listener, so the change is passed to the
        // listener by hand, with the old and new index.
        shadowOf(column).getOnValueChangeListener().onValueChange(column, old, at);
    }

    @Test
    public void attachedCompaniesReceivedAndSentRequests() {
        String uk = ownerWithCars("13800000091", "H11111", "H22222");
        // The carid for 京H22222 is read from its source-1 entry before the car is offered to
        // company 2.
        server.call(uk, "/car/allocate/add", "carid", alloc(uk, "1", "京H22222").getString("carid"), "companyid", "2");
        server.call(uk, "/car/allocate/all", "source", "2");
        // The short names come from the source-1 entries, which the received page should show.
        String first = alloc(uk, "1", "京H11111").getJSONObject("companyvo").getString("shortname");
        String second = alloc(uk, "1", "京H22222").getJSONObject("companyvo").getString("shortname");
        screen = Robolectric.buildActivity(RelyCompanyActivity.class).setup().get();

        ReceiveInvatationFragment received = page(1, ReceiveInvatationFragment.class);
        View row = rowOf(received.getView(), R.id.tv_car_numb, "京H11111");
        assertEquals("待审核 公司邀请挂靠 " + first, textOf(row, R.id.tv_state, R.id.tv_type, R.id.tv_company_name));
        // Agreeing and refusing each show a toast naming the company, and both rows then leave the
        // received list.
        row.findViewById(R.id.tv_agree).performClick();
        await(() -> ("您已同意" + first + "添加自由车辆申请").equals(ShadowToast.getTextOfLatestToast()));
        rowOf(received.getView(), R.id.tv_car_numb, "京H22222").findViewById(R.id.tv_refuse).performClick();
        await(() -> ("您已拒绝" + second + "添加自由车辆申请").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, received.getDataSource().getCount());
        // The refused entry's stored state becomes 4.
        assertEquals(4, alloc(uk, "1", "京H22222").getIntValue("state"));

        // The attached page is refreshed explicitly so that it reloads after the agreement above.
        fragmentOf(screen, RelyCompanyFragment.class).onRefresh(null);
        RelyCompanyFragment attached = page(0, RelyCompanyFragment.class);
        assertEquals("京H11111 " + first, textOf(attached.getView(), R.id.tvCarNum, R.id.tvCompanyName));

        SendInvitationFragment sent = page(2, SendInvitationFragment.class);
        row = rowOf(sent.getView(), R.id.tvCarNum, "京H22222");
        assertEquals("已拒绝 恒通运输", textOf(row, R.id.tvState, R.id.tv_company_name));
        // Reapplying removes the row from the sent list and sets the source-2 entry's state to 1.
        row.findViewById(R.id.tvApply).performClick();
        await(() -> "已重新向恒通运输提交申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, sent.getDataSource().getCount());
        assertEquals(1, alloc(uk, "2", "京H22222").getIntValue("state"));
    }

    @Test
    public void appliesForACompanyOfThePickedCity() {
        String uk = ownerWithCars("13800000095", "J11111");
        // The test waits for BaseApplication.allCitys to fill after MainTabActivity starts, before
        // the city picker is used.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        await(() -> !BaseApplication.allCitys.isEmpty());
        screen = Robolectric.buildActivity(RelyCompanyActivity.class).setup().get();
        screen.findViewById(R.id.title_action).performClick();
        // ApplyCompanyActivity is built from the intent the companies screen started.
        ApplyCompanyActivity apply = Robolectric.buildActivity(ApplyCompanyActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        PullToRefreshListFragment companies = fragmentOf(apply, ApplyCompanyActivity.CompanyListFragment.class);
        await(() -> companies.getDataSource().getCount() == 3);
        // With no car chosen yet, the row shows the 选择挂靠车辆 prompt.
        assertEquals("选择挂靠车辆", textOf(rowOf(companies.getView(), R.id.tvCompanyName, "远航货运"), R.id.tvSelectCar));

        apply.findViewById(R.id.title_action).performClick();
        // Both columns are set to 北京市, then the dialog's positive button is pressed.
        pick(0, "北京市");
        pick(1, "北京市");
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("北京市北京市", textOf(apply.getWindow().getDecorView(), R.id.title_action));
        // The picked city narrows the list from three companies to one.
        await(() -> companies.getDataSource().getCount() == 1);

        rowOf(companies.getView(), R.id.tvCompanyName, "远航货运").findViewById(R.id.ll_rely_company).performClick();
        // The car picker runs as its own activity, and its result code and intent are fed back to
        // the apply screen by hand.
        ShadowActivity.IntentForResult select = shadowOf(apply).getNextStartedActivityForResult();
        FreeCarSelectActivity cars = Robolectric.buildActivity(FreeCarSelectActivity.class, select.intent).setup().get();
        await(() -> fragmentOf(cars, PullToRefreshListFragment.class).getDataSource().getCount() > 0);
        tap(rowOf(cars.getWindow().getDecorView(), R.id.car_plates, "京J11111"));
        shadowOf(apply).receiveResult(select.intent, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        await(() -> textOf(rowOf(companies.getView(), R.id.tvCompanyName, "远航货运"), R.id.tvSelectCar).equals("京J11111"));
        rowOf(companies.getView(), R.id.tvCompanyName, "远航货运").findViewById(R.id.tvApplyAdjunct).performClick();
        finishedBy(apply);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        SendInvitationFragment sent = page(2, SendInvitationFragment.class);
        // The new request appears as pending on the sent page and, on the server, under source 2.
        assertEquals("京J11111 待审核 远航货运", textOf(sent.getView(), R.id.tvCarNum, R.id.tvState, R.id.tv_company_name));
        assertEquals("远航货运", alloc(uk, "2", "京J11111").getJSONObject("companyvo").getString("shortname"));
    }
}
