/*
 * requestLocation stores the callback and picks the newest last-known fix among the GPS and
 * network providers the device has. It then registers the shared listener on both and posts that
 * fix to the main looper. Both the listener and the posted fix go through deliver, which reads the
 * callback field at delivery time. So stopUpdate, which clears the field, also drops a fix still
 * queued, while stopLocation only unregisters the listener.
 */
package com.ml.milimall.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.MyApplication;

import java.util.List;

/**
 * Location through Android's LocationManager (GPS and network providers): the newest last-known
 * fix first, then updates, all on the main thread, until stopLocation/stopUpdate. Callers check
 * the location permission first.
 */
public class LocationHelper {

    /**
     * requestLocation and stopLocation skip all provider calls when the system service is null.
     */
    private final LocationManager locationManager;
    private LocationCallback callback;

    /**
     * A single listener instance lets the one removeUpdates call in stopLocation cancel both
     * provider registrations.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper() {
        locationManager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocation(LocationCallback locationCallback) {
        this.callback = locationCallback;
        if (locationManager == null) {
            return;
        }
        String[] providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        // Only providers the device reports are queried and registered; a device without GPS uses
        // just the network provider.
        List<String> all = locationManager.getAllProviders();
        Location last = null;
        try {
            for (String provider : providers) {
                if (!all.contains(provider)) {
                    continue;
                }
                Location known = locationManager.getLastKnownLocation(provider);
                // Keeps the newer fix by timestamp, e.g. a network fix at time 5000 beats a GPS
                // fix at 3000.
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            for (String provider : providers) {
                if (all.contains(provider)) {
                    // minTime 2000 ms and minDistance 0 m, so updates may come every 2 s even
                    // without movement.
                    locationManager.requestLocationUpdates(provider, 2000L, 0f, listener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            // Without permission the error is only logged, and any fix found before the exception
            // is still delivered.
            LogUtils.e("LocationHelper", "no location permission: " + e);
        }
        if (last != null) {
            final Location first = last;
            // Posting rather than calling directly delivers the first fix after requestLocation
            // returns, so a stopUpdate made in between suppresses it.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(first);
                }
            });
        }
    }

    private void deliver(Location location) {
        // The local copy guards the first call; the field is checked again because onLatLngResult
        // may call stopUpdate and null it.
        LocationCallback current = callback;
        if (current == null) {
            return;
        }
        current.onLatLngResult(new LatLng(location.getLatitude(), location.getLongitude()));
        if (callback != null) {
            callback.onLocationChange(location, true);
        }
    }

    /** Stops the location updates. */
    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /** Stops delivering fixes, including a pending last-known one. */
    public void stopUpdate() {
        callback = null;
        stopLocation();
    }
}
