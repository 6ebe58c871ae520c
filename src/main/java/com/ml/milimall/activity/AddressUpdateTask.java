package com.ml.milimall.activity;

import android.location.Address;

import com.ml.milimall.R;

import java.util.List;

class AddressUpdateTask implements Runnable {
    final MyLocationDemoActivity.GeocodeThread owner;
    final List addresses;

    AddressUpdateTask(MyLocationDemoActivity.GeocodeThread thread, List list) {
        owner = thread;
        addresses = list;
    }

    /**
     * Sets view text, so this must run on the UI thread.
     */
    @Override
    public void run() {
        // A null or empty result shows the not-located text, which ConfirmLocationListener refuses
        // to return.
        if (addresses != null && addresses.size() > 0) {
            String locality = ((Address) addresses.get(0)).getLocality();
            owner.outer.areaText.setText(locality);
            String addStr = ((Address) addresses.get(0)).getAddressLine(0);
            owner.outer.addressText.setText(addStr);
        } else {
            owner.outer.areaText.setText(owner.outer.getString(R.string.text_not_location_info));
            owner.outer.addressText.setText(owner.outer.getString(R.string.text_not_location_info));
        }
    }
}
