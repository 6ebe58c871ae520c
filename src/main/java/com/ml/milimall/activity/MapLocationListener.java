package com.ml.milimall.activity;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.utils.LocationCallback;
import com.ml.milimall.utils.LogUtils;

class MapLocationListener implements LocationCallback {
    final MyLocationDemoActivity activity;

    MapLocationListener(MyLocationDemoActivity locationActivity) {
        activity = locationActivity;
    }

    @Override
    public void onLatLngResult(LatLng latLng) {
        LogUtils.e("tag", activity.targetLatLng + "-------6666666666666------->" + latLng);
        if (latLng != null) {
            activity.targetLatLng = latLng;
            // A fix with latitude 0 or longitude 0 is treated as not yet located, so location
            // updates keep running.
            if (activity.targetLatLng.latitude != 0 && activity.targetLatLng.longitude != 0) {
                activity.locationHelper.stopLocation();
                activity.locationHelper.stopUpdate();
                // Zoom level 16 is applied only once a usable fix has stopped the updates.
                activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.targetLatLng, 16));
            }
        }
    }

    @Override
    public void onLocationChange(Location location, boolean toStart) {

    }
}
