/*
 * LocationListener for Fragment1 whose four callbacks only write log lines through LogUtils.e with
 * the provider name or a fixed message.
 */
package com.ml.milimall.fragment;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.ml.milimall.utils.LogUtils;

class GpsLocationListener implements LocationListener {
    final Fragment1 owner;

    GpsLocationListener(Fragment1 fragment1) {
        this.owner = fragment1;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        LogUtils.e("tag", "--------onStatusChanged---1-------->" + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        LogUtils.e("tag", "--------onProviderEnabled----gps开启-2------>" + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        LogUtils.e("tag", "--------onProviderDisabled---gps关闭--3------>" + provider);
    }

    @Override
    public void onLocationChanged(Location location) {
        LogUtils.e("tag", "-------------获取定位-----经纬度--->");
    }
}
