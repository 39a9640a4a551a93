package com.altenor.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.http.RequestManager;
import com.altenor.driver.util.PrefsUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.AppStart;
import stubs.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server for a test class and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    private static List<Object> leftOver;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        StubServer.trustInThisJvm();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        leftOver = running();
        ServerConfig.baseHost = server.host();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // PrefsUtils keeps the preferences of the application it was first loaded with.
        Field prefs = PrefsUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, BaseApplication.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE));
        // ButterKnife's click debouncing comes back on from a posted runnable, which the end of a test can drop.
        Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounced.setAccessible(true);
        debounced.set(null, true);
    }

    /**
     * Lets the UI thread and the request threads run until every request sent during this test has had its reply
     * handled and the condition holds, so that no late reply changes what the test checks or taps next.
     */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (leftOver.containsAll(running()) && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected static Intent awaitNextActivity() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Answers the screen's pending camera, gallery or crop request with a picture, as AppStart's photo step does. */
    protected static void photo(Activity activity) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppStart.photo(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
    }

    /** Taps the photo view, takes the sheet's camera (0) or gallery (1) row and answers it and the crop that follows. */
    protected static void takePhoto(Activity activity, int viewId, int source) throws IOException {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) activity.findViewById(R.id.alertButtonListView)).performItemClick(null, source, source);
        shadowOf(Looper.getMainLooper()).idle();
        photo(activity);
        photo(activity);
    }

    /** The requests sent and not yet answered (some may be left over from an earlier test). */
    private static List<Object> running() {
        try {
            Field tasks = RequestManager.class.getDeclaredField("tasks");
            tasks.setAccessible(true);
            synchronized (RequestManager.getInstance()) {
                return new ArrayList<>((List<?>) tasks.get(RequestManager.getInstance()));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until every request sent during this test has had its reply handled. */
    protected void awaitReplies() {
        await(() -> true);
    }

    /** No reply of this test reaches the next one. */
    @After
    public void settle() {
        awaitReplies();
    }

    /** The shown row of the pull-to-refresh list under root whose view textId contains text. */
    protected static View rowOf(View root, int textId, String text) {
        ListView rows = ((PullToRefreshListView) root.findViewById(R.id.product_list)).getRefreshableView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = rows.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row showing " + text);
    }

    /** The screen's fragment of this type (e.g. a ViewPager page). */
    protected static <T extends Fragment> T fragmentOf(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of these views under root, joined by spaces. */
    protected static String textOf(View root, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) texts.append(texts.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        return texts.toString();
    }

    /** Taps a shown list row as a user would. */
    protected static void tap(View row) {
        ListView rows = (ListView) row.getParent();
        rows.performItemClick(row, rows.getFirstVisiblePosition() + rows.indexOfChild(row), 0);
    }

    protected static String screenOf(Intent intent) {
        return intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    protected static void finishedBy(Activity activity) {
        await(activity::isFinishing);
    }
}
