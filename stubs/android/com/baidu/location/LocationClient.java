// Stand-in for the Baidu location SDK, written for this app; only the members the app calls.
// start() reports the last known fix of Android's LocationManager (network, then gps) once, on the main looper.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * The option is dropped in this stub, unlike the Baidu SDK, where it sets the mode, coordinate
     * type and scan span the client locates with.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        Location fix = lastKnownFix();
        final BDLocation location = fix == null
                ? new BDLocation(BDLocation.TypeCriteriaException, 0, 0)
                : new BDLocation(BDLocation.TypeNetWorkLocation, fix.getLatitude(), fix.getLongitude());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null) {
                        return fix;
                    }
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return null;
    }
}
