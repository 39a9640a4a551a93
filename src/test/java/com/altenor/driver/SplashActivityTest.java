/*
 * Checks where the splash screen sends the user. launch builds the splash, waits for the next
 * started activity and requires the splash to finish. The tests cover the first launch, launches
 * with saved login state, a forced upgrade, an unreachable server, and pin setup when the config
 * classes load.
 */
package com.altenor.driver;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.altenor.driver.activity.SplashActivity;
import com.altenor.driver.constants.ServerConfig;
import com.altenor.driver.service.DownloadService;
import com.altenor.driver.util.PrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNextActivity();
        finishedBy(splash);
        return next;
    }

    @Test
    public void firstLaunchOpensGuide() {
        assertEquals("GuideActivity", screenOf(launch()));
    }

    @Test
    public void laterLaunchesFollowTheSavedLogin() {
        // The first launch goes to the guide; the routing checked below applies to later launches.
        launch();
        assertEquals("LoginActivity", screenOf(launch()));
        // Each step adds one saved value. With a token the route becomes personal details, and
        // once usedSelf is also set it becomes the main tabs.
        PrefsUtils.putValue("uk", server.login("13800000011"));
        assertEquals("OnselfMsgEActivity", screenOf(launch()));
        PrefsUtils.putValue("usedSelf", "usedSelf");
        Intent home = launch();
        assertEquals("MainTabActivity", screenOf(home));
        assertEquals("rob_new_order", home.getStringExtra("target_tab"));
    }

    @Test
    public void forcedUpgradeDownloadsInsteadOfMovingOn() {
        // true marks the upgrade as forced, so the splash starts the download and finishes instead
        // of moving on to another screen.
        server.setLatestVersion("9.0", true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            await(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.bt_alert_right).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
            assertTrue(download.getStringExtra("url").endsWith(".apk"));
            assertTrue(splash.isFinishing());
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Restores a non-forced version so later tests do not hit the upgrade path.
            server.setLatestVersion("1.1", false);
        }
    }

    @Test
    public void movesOnWhenTheServerIsDown() {
        // A host on port 1 of localhost makes the startup request fail, and the splash must still
        // move on to the guide.
        ServerConfig.baseHost = "localhost:1";
        assertEquals("GuideActivity", screenOf(launch()));
    }

    @Test
    public void pinsAreSetWhenAConfigFlagIsReadFirst() throws Exception {
        // A new loader over the compiled classes, whose only parent is the platform loader, loads
        // the config classes afresh so their static setup runs again in the order chosen here.
        try (URLClassLoader fresh = new URLClassLoader(new URL[]{Path.of("target", "classes").toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            // Initialises AppConfig first; ServerConfig's certificatePin must still be set after
            // that.
            Class.forName("com.altenor.driver.constants.AppConfig", true, fresh);
            assertNotNull(Class.forName("com.altenor.driver.constants.ServerConfig", true, fresh).getField("certificatePin").get(null));
        }
    }
}
