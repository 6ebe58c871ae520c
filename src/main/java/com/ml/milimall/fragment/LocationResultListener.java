/*
 * Receives coordinates for Fragment1, stores them, and on a usable fix stops location updates,
 * requests home data for the latitude and longitude, and starts a fresh reverse-geocode thread.
 */
package com.ml.milimall.fragment;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.presenter.HomePresenter;
import com.ml.milimall.utils.LocationCallback;
import com.ml.milimall.utils.LogUtils;

class LocationResultListener implements LocationCallback {
    final Fragment1 owner;

    LocationResultListener(Fragment1 fragment1) {
        this.owner = fragment1;
    }

    @Override
    public void onLatLngResult(LatLng latLng) {
        LogUtils.e("tag", "-------yyyyyyyy-----获取到经纬度-->" + latLng);
        if (latLng != null) {
            this.owner.currentLatLng = latLng;
            // A value of exactly 0.0 on either axis counts as no fix. The coordinate is stored,
            // but updates keep running and no data is requested.
            if (latLng.latitude != 0.0d && latLng.longitude != 0.0d) {
                this.owner.locationHelper.stopLocation();
                this.owner.locationHelper.stopUpdate();
                ((HomePresenter) this.owner.presenter).getData("" + latLng.latitude, "" + latLng.longitude);
                // Any earlier geocode thread is interrupted before a replacement is created and
                // started.
                if (this.owner.reverseGeocodeThread != null) {
                    this.owner.reverseGeocodeThread.interrupt();
                }
                // The owner.new syntax is needed because ReverseGeocodeThread is an inner class
                // bound to the fragment instance.
                this.owner.reverseGeocodeThread = this.owner.new ReverseGeocodeThread();
                this.owner.reverseGeocodeThread.start();
            }
        }
    }

    @Override
    public void onLocationChange(Location location, boolean z) {
    }
}
