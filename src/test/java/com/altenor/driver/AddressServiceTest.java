/*
 * Robolectric tests for AddressService. A signed-in driver whose device has a network location fix
 * should send its position to the server, where the owner's invoice and its detail screen show it.
 * A service destroyed right after creation should send nothing.
 */
package com.altenor.driver;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.*;
import android.os.Looper;

import com.altenor.driver.activity.*;
import com.altenor.driver.response.DealIngTaskResponse;
import com.altenor.driver.service.AddressService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AddressServiceTest extends TransportTestBase {
    /** The driver's device has a network fix at 39.63 N, 118.18 E. */
    private static Application driverWithAFix() {
        grab(1);
        signIn(DRIVER);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.63);
        fix.setLongitude(118.18);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        return app;
    }

    @Test
    public void driverPositionReachesTheInvoiceDetail() {
        Application app = driverWithAFix();
        // Unlocking the device should start AddressService. Idling the main looper delivers the
        // broadcast before the test checks which service was started.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AddressService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service on its own, so the service is built from the
        // captured intent and given one start command.
        ServiceController<AddressService> service = Robolectric.buildService(AddressService.class, started).create().startCommand(0, 1);
        String owner = server.login(OWNER);
        await(() -> invoice(owner).getDoubleValue("lat") == 39.63);
        assertEquals(118.18, invoice(owner).getDoubleValue("lng"), 0);
        TransportDetailActivity detail = open(TransportDetailActivity.class, "TransportMessageItem", invoice(owner), DealIngTaskResponse.InvoiceVo.class);
        // The detail shows longitude first, then latitude, each to five decimals.
        assertTrue(text(detail, R.id.location_address).startsWith("东经118.18000，北纬39.63000"));
        service.destroy();
    }

    @Test
    public void aServiceDestroyedBeforeItsFirstTickUploadsNothing() throws InterruptedException {
        driverWithAFix();
        Robolectric.buildService(AddressService.class).create().destroy();
        // 1.5 s of real time lets any timer the service armed fire. The two awaits then drain the
        // requests, and the invoice's latitude must still be 0.
        Thread.sleep(1500);
        awaitReplies();
        awaitReplies();
        assertEquals(0, invoice(server.login(OWNER)).getDoubleValue("lat"), 0);
    }
}
