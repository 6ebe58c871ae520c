package com.ml.milimall.activity;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.utils.AppUtils;

class ConfirmLocationListener implements View.OnClickListener {
    final MyLocationDemoActivity activity;

    ConfirmLocationListener(MyLocationDemoActivity locationActivity) {
        activity = locationActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.targetLatLng == null) {
            AppUtils.showMToast(activity.activity, activity.getString(R.string.text_not_location_info));
        } else {

            String area = "" + activity.areaText.getText().toString();
            // While geocoding runs or after it fails, the area label holds a status string, and
            // neither status is accepted as a city.
            if (activity.getString(R.string.text_get_locationing).equals(area)) {
                AppUtils.showMToast(activity.activity, activity.getString(R.string.text_get_locationing));//定位中
            } else if (activity.getString(R.string.text_not_location_info).equals(area)) {
                AppUtils.showMToast(activity.activity, activity.getString(R.string.text_not_location_info));//未获取到位置信息
            } else {
                Intent intent = new Intent();
                intent.putExtra("latlng", activity.targetLatLng);
                intent.putExtra("city", area);
                // Result code 2000 carries the LatLng under "latlng" and the city text under
                // "city".
                activity.setResult(2000, intent);
                activity.finish();
            }
        }
    }
}
