package com.ml.milimall.fragment;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.ml.milimall.utils.LogUtils;

/**
 * Only logs provider and status events. onLocationChanged ignores its Location argument, so fixes
 * that arrive here change no state.
 */
class GpsLocationListener implements LocationListener {
    final Fragment1 owner;

    GpsLocationListener(Fragment1 fragment1) {
        this.owner = fragment1;
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
        LogUtils.e("tag", "--------onStatusChanged---1-------->" + str);
    }

    @Override
    public void onProviderEnabled(String str) {
        LogUtils.e("tag", "--------onProviderEnabled----gps开启-2------>" + str);
    }

    @Override
    public void onProviderDisabled(String str) {
        LogUtils.e("tag", "--------onProviderDisabled---gps关闭--3------>" + str);
    }

    @Override
    public void onLocationChanged(Location location) {
        LogUtils.e("tag", "-------------获取定位-----经纬度--->");
    }
}
