/*
 * Drives DownloadService under Robolectric and checks its results once its toast appears: the
 * saved file, the progress notification and the install intent. The download helper builds the
 * service with a url extra and runs one start command. The first test gets its url from the shared
 * server's /start/init answer. The last test runs its own loopback HttpServer, so it can answer
 * ranged requests with the whole file or close them unanswered. Files land in
 * DownloadService.DOWNLOAD_DIR under the url's file name, as the full.apk check shows.
 */
package com.altenor.driver;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altenor.driver.service.DownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DownloadServiceTest extends AppTestBase {

    /**
     * Starts the service with the url in the "url" extra. create() then startCommand(0, 1) runs
     * onCreate and one onStartCommand with start id 1. The download finishes later, so callers
     * must await its toast.
     */
    private static void download(String url) {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class).putExtra("url", url)).create().startCommand(0, 1);
    }

    @Test
    public void downloadsTheApkShowsProgressAndInstalls() throws Exception {
        // /start/init with version 1.0 returns value.upgradeurl, and that url is what the service
        // downloads.
        download(server.call(null, "/start/init", "version", "1.0").getJSONObject("value").getString("upgradeurl"));
        await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(DownloadService.DOWNLOAD_DIR, "upgrade.apk");
        // The saved file must equal the stub byte for byte, so a truncated or doubled write fails
        // here.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs", "upgrade.apk")), Files.readAllBytes(apk.toPath()));
        Application app = RuntimeEnvironment.getApplication();
        // The notification is looked up with the layout id as its notification id. Its RemoteViews
        // are inflated with apply so the progress text and bar can be read.
        View progress = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.layout.notification_item).contentView.apply(app, null);
        assertEquals("100%", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        ProgressBar bar = progress.findViewById(R.id.progress);
        // A finished download leaves the bar full, whatever max the service set.
        assertEquals(bar.getMax(), bar.getProgress());
        // Installing means starting a VIEW activity on the file uri with the package-archive type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void badUrlShowsItsError() {
        // An empty url and a url without a scheme must both end in the same error toast.
        download("");
        await(() -> "下载地址错误".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the second await cannot pass on the first toast.
        ShadowToast.reset();
        download("localhost/apk/upgrade.apk");
        await(() -> "下载地址错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A plain server that answers every request with the whole file, and drops the ranged ones of drop.apk. */
    @Test
    public void fullAnswersToTheRangeServeAndADroppedDownloadIsReported() throws Exception {
        byte[] apk = Files.readAllBytes(Path.of("stubs", "upgrade.apk"));
        // Port 0 lets the system choose a free loopback port, which is read back through
        // getAddress to build the urls.
        HttpServer plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        plain.createContext("/", x -> {
            // Ranged requests for drop.apk are closed with no response at all. Every other request
            // gets a 200 with the whole body, so a client asking for a range must cope with a
            // whole-file answer.
            if (x.getRequestURI().getPath().equals("/drop.apk") && x.getRequestHeaders().containsKey("Range")) {
                x.close();
                return;
            }
            x.sendResponseHeaders(200, apk.length);
            x.getResponseBody().write(apk);
            x.close();
        });
        plain.start();
        try {
            String base = "http://localhost:" + plain.getAddress().getPort();
            download(base + "/full.apk");
            await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
            // The whole-file answer to full.apk is saved complete under the same name.
            assertArrayEquals(apk, Files.readAllBytes(new File(DownloadService.DOWNLOAD_DIR, "full.apk").toPath()));
            download(base + "/drop.apk");
            // The connection dropped on drop.apk must surface as the network-failure toast.
            await(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            Application app = RuntimeEnvironment.getApplication();
            // After the failure no progress notification may remain.
            assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(R.layout.notification_item));
        } finally {
            // stop(0) frees the port at once, even when an assertion failed.
            plain.stop(0);
        }
    }
}
