package com.ml.milimall.activity;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.ml.milimall.utils.LogUtils;

import java.util.List;
import java.util.Locale;

class GeocodeTask implements Runnable {
    final MyLocationDemoActivity activity;
    final String addressName;
    final Context context;

    GeocodeTask(MyLocationDemoActivity locationActivity, Context context, String addressName) {
        activity = locationActivity;
        this.context = context;
        this.addressName = addressName;
    }

    @Override
    public void run() {
        // Locale.US makes the Geocoder return names in US English.
        Locale l = Locale.US;
        LogUtils.e("tag", "------------111--------addresses------->");
        Geocoder gc = new Geocoder(context, l);
//解析方法
        try {
            // Asks for at most one match. The call blocks while it looks up the name, so it
            // belongs off the main thread.
            List<Address> addresses = gc.getFromLocationName(addressName, 1);
            LogUtils.e("tag", "----------222----------addresses------->" + addresses);
            // When nothing matches, the task ends without logging a result.
            if (addresses == null || addresses.size() == 0) {
                return;
            } else {
                String str = "国家：" + addresses.get(0).getCountryName() +
                        "\n省：" + addresses.get(0).getAdminArea() +
                        "\n城市：" + addresses.get(0).getLocality() +
                        "\n名称：" + addresses.get(0).toString() +
                        "\n街道：" + addresses.get(0).getAddressLine(0);
                LogUtils.e("tag", addresses.get(0).getLocality() + "-----" + addresses.size() + "---获取到的位置----------" + str);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("tag", "------------111--------addresses------->");
        }
    }
}
