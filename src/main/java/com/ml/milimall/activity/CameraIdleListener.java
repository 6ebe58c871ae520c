package com.ml.milimall.activity;

import android.graphics.Point;

import com.google.android.gms.maps.GoogleMap;
import com.ml.milimall.R;
import com.ml.milimall.adapter.decoration.CitySectionDecoration;
import com.ml.milimall.utils.LogUtils;

class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    final MyLocationDemoActivity activity;

    CameraIdleListener(MyLocationDemoActivity locationActivity) {
        activity = locationActivity;
    }

    @Override
    public void onCameraIdle() {
        int[] location = new int[2];
        int[] location1 = new int[2];
//获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        activity.locationIcon.getLocationOnScreen(location);
        activity.mapBody.getLocationOnScreen(location1);
        //获取地部固定图标的屏幕坐标
        int index = location[1] - (location1[1] - MyPreviewActivity.getStatusBarHeight(activity.activity));
        Point point = new Point(location[0] + CitySectionDecoration.dp2px(7), index);
        activity.targetLatLng = activity.map.getProjection().fromScreenLocation(point);
//获取出来是一个LatLng类型的变量
        activity.areaText.setText(activity.getString(R.string.text_get_locationing));
        activity.addressText.setText(activity.getString(R.string.text_get_locationing));
        // Only the newest geocode should update the labels, so the previous thread is interrupted
        // before a new one starts.
        if (activity.geocodeThread != null) {
            activity.geocodeThread.interrupt();
        }

        activity.geocodeThread = activity.new GeocodeThread();
        activity.geocodeThread.start();

        LogUtils.e("tag", "---fff----" + activity.targetLatLng + "------------移动地图--结束了-->");
    }
}
