/*
 * Exercises the owner's car list, the free-car picker and the car editor against the test server.
 * It covers listing, adding, deleting and picking cars, refusing edits and deletes for busy or
 * reviewed cars, and filling, photographing and validating the add form. Sessions come from
 * server.login and are stored under the "uk" preference before a screen opens, while setup the UI
 * does not need goes through direct server calls. The helpers all act on the shared screen field,
 * which carCheck, editor and some tests replace, so lookups hit the screen opened last. Only
 * carCheck sets the controller that close tears down.
 */
package com.altenor.driver;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altenor.driver.activity.CarCheckActivity;
import com.altenor.driver.activity.CarSelectActivity;
import com.altenor.driver.activity.EditCarInfoActivity;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.fragment.PullToRefreshListFragment;
import com.altenor.driver.response.CarListResponse;
import com.altenor.driver.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My cars (CarCheckActivity) and the car editor (EditCarInfoActivity). */
@Config(qualifiers = "h2000dp")
public class CarsTest extends AppTestBase {
    /**
     * Set only by carCheck. It stays null in tests that open the editor or picker themselves, and
     * close then skips teardown.
     */
    private ActivityController<CarCheckActivity> controller;
    /**
     * The activity that row, choose and type search; every carCheck and editor call replaces it.
     */
    private Activity screen;

    @After
    public void close() {
        awaitReplies();
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * The key is stored under "uk" so screens opened afterwards run as this account, and it is
     * also returned for direct server calls.
     */
    private static String login(String phone) {
        String uk = server.login(phone);
        PrefsUtils.putValue("uk", uk);
        return uk;
    }

    /**
     * Adds a car straight on the server with province 京 and a fixed type, length and load; the one
     * photo value fills all three photo fields.
     */
    private static void addCar(String uk, String plates, String photo) {
        server.call(uk, "/car/add", "province", "京", "plates", plates, "models", "平板车", "carlength", "13米", "carload", "30",
                "headstock", photo, "permitsfront", photo, "permitsinverse", photo);
    }

    /** My cars as the personal centre opens it (intent_to), or as the identity choice does. */
    private void carCheck(String intentTo) {
        // A null intentTo opens the list with btn_next shown, leading on to
        // SubmitDriverMsgListActivity; "intent_to" titles it 车辆信息 and hides btn_next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarCheckActivity.class).putExtra("intent_to", intentTo);
        controller = Robolectric.buildActivity(CarCheckActivity.class, intent).setup();
        screen = controller.get();
        // Blocks until at least one car has loaded, so the account must already own a car.
        await(() -> cars() > 0);
    }

    private int cars() {
        // Counts the list fragment's data-source entries rather than laid-out views.
        return ((PullToRefreshListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.car_check_list)).getDataSource().getCount();
    }

    private View row(String plates) {
        // Plates include the province, as in 京A12345.
        return rowOf(screen.getWindow().getDecorView(), R.id.car_number, plates);
    }

    private void editor(CarListResponse.ValueBean car) {
        // A null car opens the empty add form; a ValueBean opens the edit form filled from it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCarInfoActivity.class).putExtra("editPar", car);
        screen = Robolectric.buildActivity(EditCarInfoActivity.class, intent).setup().get();
        // The editor shows a dialog while starting, and the form is only touched once that dialog
        // is no longer showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private void choose(int field, int option) {
        // Picks the grid item at index option and confirms. In newCar, city 2 gives 沪, type 1
        // gives 高栏车 and length 1 gives 6.8米.
        screen.findViewById(field).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView)).performItemClick(null, option, option);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The add form, filled but for the photos: 沪, plate, 高栏车, 6.8米, 30 t. */
    private void newCar(String plate) {
        // All three photos stay empty, so each test takes the photos it needs before submitting.
        editor(null);
        choose(R.id.tv_city, 2);
        type(R.id.et_car_num, plate);
        choose(R.id.tv_car_name, 1);
        choose(R.id.tv_car_length, 1);
        type(R.id.tv_car_load, "30");
    }

    @Test
    public void listsAddsAndDeletesCars() {
        String uk = login("13900000001");
        carCheck(null);
        int listed = cars();
        assertEquals("高栏车 32吨 空闲", textOf(row("京A12345"), R.id.car_type, R.id.car_load, R.id.car_state));
        assertEquals(0xff2db85b, ((TextView) row("京A12345").findViewById(R.id.car_state)).getCurrentTextColor());
        tap(row("京A12345"));
        // Tapping an editable row starts the editor with that row's car as editPar.
        assertEquals("京A12345", ((CarListResponse.ValueBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("editPar")).getPlatesv());

        screen.findViewById(R.id.ll_add_car).performClick();
        // Instead of driving the editor, the car is added on the server and RESULT_OK is returned,
        // which must reload the list one car longer.
        ShadowActivity.IntentForResult add = shadowOf(screen).getNextStartedActivityForResult();
        addCar(uk, "C11111", "");
        shadowOf(screen).receiveResult(add.intent, Activity.RESULT_OK, null);
        await(() -> cars() == listed + 1);
        assertEquals("审核中", textOf(row("京C11111"), R.id.car_state));
        // A car under review shows 审核中 in 0xfffeac11, unlike the idle car's 0xff2db85b.
        assertEquals(0xfffeac11, ((TextView) row("京C11111").findViewById(R.id.car_state)).getCurrentTextColor());

        row("京A12345").findViewById(R.id.delete).performClick();
        assertEquals("是否确认删除车牌号为 京A12345\n的车辆信息", textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_alert_left).performClick();
        // Checked without an await: one car added and one removed leaves the count at listed right
        // after the left button confirms.
        assertEquals(listed, cars());
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.call(uk, "/car/emplist").toJSONString().contains("A12345"));

        screen.findViewById(R.id.btn_next).performClick();
        assertEquals("SubmitDriverMsgListActivity", screenOf(shadowOf(screen).getNextStartedActivity()));
    }

    /** The free-car picker keeps a car the caller already holds and hands back another, after a rotation too. */
    @Test
    public void carPickerHandsBackOnlyACarTheCallerDoesNotHold() {
        String uk = login("13900000001");
        // The account's first free car is passed in select_car_list as already held.
        JSONObject held = server.call(uk, "/car/avallist").getJSONArray("value").getJSONObject(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarSelectActivity.class)
                .putExtra("select_car_list", new ArrayList<>(List.of(held.getIntValue("id"))));
        // recreate rebuilds the picker once after setup, as a rotation does, so the held list must
        // survive it.
        ActivityController<CarSelectActivity> picker = Robolectric.buildActivity(CarSelectActivity.class, intent).setup().recreate();
        screen = picker.get();
        // Both of the account's free cars are listed, the held one included.
        await(() -> ((PullToRefreshListFragment) picker.get().getSupportFragmentManager().findFragmentById(R.id.activity_content)).getDataSource().getCount() == 2);
        tap(row(held.getString("platesv")));
        assertFalse(screen.isFinishing());
        // Whichever of the two seeded plates is not held is tapped next.
        tap(row(held.getString("platesv").equals("京A12345") ? "冀B23456" : "京A12345"));
        finishedBy(screen);
        CarListResponse.ValueBean picked = (CarListResponse.ValueBean) shadowOf(screen).getResultIntent().getSerializableExtra("select_car_item");
        assertTrue(picked.getId() != held.getIntValue("id"));
        // The picker has its own controller, which close does not see.
        picker.pause().stop().destroy();
    }

    @Test
    public void carsUnderReviewOrBusyCannotBeEditedOrDeleted() {
        String uk = login("13800000051");
        addCar(uk, "D22222", "p");
        // Read while D22222 is the account's only car, so index 0 is that car.
        int car = server.call(uk, "/car/emplist").getJSONArray("value").getJSONObject(0).getIntValue("id");
        server.call(uk, "/self/add", "realname", "赵强", "idnum", "110101199001011111");
        server.call(uk, "/driver/add", "licensepic", "l");
        int driver = server.call(uk, "/driver/own").getJSONObject("value").getIntValue("id");
        // The grab names this car and driver for 10 t, after which the car shows 待运输; the identity
        // and driver records above come first.
        server.call(uk, "/demand/grab", "demandid", "1", "invoices", "[{\"carid\":" + car + ",\"driverid\":" + driver + ",\"grabton\":10}]");
        // Added after the grab and shown as 审核中, so the account holds two cars.
        addCar(uk, "D33333", "");

        carCheck("intent_to");
        assertEquals("车辆信息", textOf(screen.getWindow().getDecorView(), R.id.title_text));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_next).getVisibility());
        assertEquals("待运输", textOf(row("京D22222"), R.id.car_state));
        tap(row("京D22222"));
        assertEquals("车辆运输中不能编辑", ShadowToast.getTextOfLatestToast());
        row("京D22222").findViewById(R.id.delete).performClick();
        assertEquals("车辆运输中不能删除", ShadowToast.getTextOfLatestToast());
        tap(row("京D33333"));
        assertEquals("审核中不能编辑", ShadowToast.getTextOfLatestToast());
        row("京D33333").findViewById(R.id.delete).performClick();
        assertEquals("当前状态不能删除", ShadowToast.getTextOfLatestToast());
        // None of the four taps or clicks started an activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(2, server.call(uk, "/car/emplist").getJSONArray("value").size());
    }

    @Test
    public void addsACarWithThreePhotosThenEditsIt() throws Exception {
        String uk = login("13800000061");
        newCar("E12345");
        // All three photos are taken before submitting.
        takePhoto(screen, R.id.iv_dri_front, 1);
        takePhoto(screen, R.id.iv_dri_back, 0);
        takePhoto(screen, R.id.iv_car_head, 1);
        screen.findViewById(R.id.btn_sub_form).performClick();
        finishedBy(screen);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject car = server.call(uk, "/car/emplist").getJSONArray("value").getJSONObject(0);
        // Province 沪 and plate E12345 come back joined in platesv, and the load reads back as the
        // integer 30.
        assertEquals("沪E12345 高栏车 6.8米 30", car.getString("platesv") + " " + car.getString("models") + " " + car.getString("carlength") + " " + car.getIntValue("carload"));
        // Each stored photo field contains /img/, so all three uploads reached the server.
        assertTrue(car.getString("permitsfront").contains("/img/") && car.getString("permitsinverse").contains("/img/") && car.getString("headstock").contains("/img/"));

        // The server JSON is mapped onto CarListResponse.ValueBean so it can be passed as editPar,
        // the way the list passes a car.
        editor(JSON.parseObject(car.toJSONString(), CarListResponse.ValueBean.class));
        // The edit form splits platesv back into province and number.
        assertEquals("沪 E12345 高栏车 6.8米 30", textOf(screen.getWindow().getDecorView(),
                R.id.tv_city, R.id.et_car_num, R.id.tv_car_name, R.id.tv_car_length, R.id.tv_car_load));
        type(R.id.et_car_num, "E65432");
        // Option 6 of the type grid is 冷藏车; the photos are not retaken for the edit.
        choose(R.id.tv_car_name, 6);
        screen.findViewById(R.id.btn_sub_form).performClick();
        finishedBy(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        car = server.call(uk, "/car/detail", "id", car.getString("id")).getJSONObject("value");
        // Length stays 6.8米 because only the plate and type changed.
        assertEquals("沪E65432 冷藏车 6.8米", car.getString("platesv") + " " + car.getString("models") + " " + car.getString("carlength"));
    }

    @Test
    public void carWithARefusedPhotoUploadIsNotSent() throws Exception {
        String uk = login("13800000063");
        newCar("F12345");
        // The first photo is taken while "uk" holds a value other than the login's key, so its
        // upload is refused; the key is restored for the other two.
        PrefsUtils.putValue("uk", "ended");
        takePhoto(screen, R.id.iv_dri_front, 1);
        PrefsUtils.putValue("uk", uk);
        takePhoto(screen, R.id.iv_dri_back, 0);
        takePhoto(screen, R.id.iv_car_head, 1);
        screen.findViewById(R.id.btn_sub_form).performClick();
        // With one photo missing, submitting shows this toast, keeps the form open and sends
        // nothing.
        assertEquals("车辆信息不完整，请上传照片", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, server.call(uk, "/car/emplist").getJSONArray("value").size());
    }

    @Test
    public void selectorsOpenNothingWithoutTheOptions() {
        login("13800000064");
        // The editor opens with baseHost at localhost:1, and the test waits for a toast before
        // clicking the selectors.
        ServerConfig.baseHost = "localhost:1";
        screen = Robolectric.buildActivity(EditCarInfoActivity.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        for (int selector : new int[]{R.id.tv_city, R.id.tv_car_name, R.id.tv_car_length}) {
            screen.findViewById(selector).performClick();
            // The latest dialog has no gridView, so no option grid opened for any of the three
            // selectors.
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.gridView));
        }
    }

    @Test
    public void malformedPlateIsRefused() {
        String uk = login("13800000062");
        editor(null);
        // Only province and plate are filled, yet the plate error is expected rather than a
        // complaint about the empty type, length or load.
        choose(R.id.tv_city, 0);
        // These are digits only, a letter with four digits, and two letters with five digits;
        // plates accepted elsewhere are one letter and five digits, such as E12345.
        for (String plate : new String[]{"12345", "A1234", "AB12345"}) {
            type(R.id.et_car_num, plate);
            screen.findViewById(R.id.btn_sub_form).performClick();
            assertEquals("请输入正确车牌号", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(screen.isFinishing());
        // None of the refused attempts reached the server.
        assertEquals(0, server.call(uk, "/car/emplist").getJSONArray("value").size());
    }
}
