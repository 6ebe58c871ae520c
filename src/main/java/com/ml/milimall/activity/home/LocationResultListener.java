/*
 * Receives position fixes. On a usable fix it stores the position, stops further location work,
 * looks up the address and reloads the nearby places list.
 */
package com.ml.milimall.activity.home;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.utils.LocationCallback;

class LocationResultListener implements LocationCallback {
    final ChooseLocationActivity activity;

    LocationResultListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLatLngResult(LatLng latLng) {
        // A null fix, or one whose latitude or longitude is exactly 0.0, is ignored, so tracking
        // continues until a non-zero position arrives.
        if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0) {
            activity.currentLatLng = latLng;

            activity.locationHelper.stopLocation();
            activity.locationHelper.stopUpdate();

            activity.getAddress(activity.context, latLng);


            // The list is cleared and the adapter notified before loadNearbyPlaces, so places from
            // an earlier fix are removed before new ones are loaded.
            activity.addressList.clear();
            activity.locationAdapter.notifyDataSetChanged();
            activity.loadNearbyPlaces();
        }
    }

    @Override
    public void onLocationChange(Location location, boolean showMarker) {

    }
}
