package com.ml.milimall.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Receives the fixes of LocationHelper, on the main thread.
 */
public interface LocationCallback {

    void onLatLngResult(LatLng latLng);

    void onLocationChange(Location location, boolean b);
}
