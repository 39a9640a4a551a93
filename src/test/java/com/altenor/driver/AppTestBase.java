package com.altenor.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.altenor.driver.activity.BaseApplication;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.util.PrefsUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the stand-in server for a test class and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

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
        ServerConfig.baseHost = server.host();
        // PrefsUtils keeps the preferences of the application it was first loaded with.
        Field prefs = PrefsUtils.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, BaseApplication.getContext().getSharedPreferences("share_data", Context.MODE_PRIVATE));
    }

    /** Lets the UI thread and the request threads run until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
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

    protected static String screenOf(Intent intent) {
        return intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    protected static void finishedBy(Activity activity) {
        await(activity::isFinishing);
    }
}
