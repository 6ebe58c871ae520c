/*
 * Confirms the location shown in the header and returns it to the caller as the activity result.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

class LocationConfirmClickListener implements View.OnClickListener {
    final ChooseLocationActivity activity;

    LocationConfirmClickListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String config = (String) activity.headLocationTv.getTag();
        String address = activity.headLocationTv.getText().toString();
        // Only a tag equal to the string "1" goes ahead; it returns address_name plus lat and lon
        // as strings with result code 555 and then finishes. Any other tag, including null, does
        // nothing. currentLatLng must be set whenever the tag is "1".
        if ("1".equals(config)) {
            Intent intent = new Intent();
            intent.putExtra("address_name", address);
            intent.putExtra("lat", "" + activity.currentLatLng.latitude);
            intent.putExtra("lon", "" + activity.currentLatLng.longitude);
            activity.setResult(555, intent);
            activity.finish();
        }
    }
}
