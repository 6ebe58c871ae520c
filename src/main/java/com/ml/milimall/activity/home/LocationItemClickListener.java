/*
 * Returns a tapped nearby place to the caller and closes ChooseLocationActivity.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class LocationItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ChooseLocationActivity activity;

    LocationItemClickListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("address_name", activity.addressList.get(position).getName());
        // Coordinates are sent as strings, like the lat and lon extras that the confirm button
        // produces, so the caller can read both paths the same way.
        intent.putExtra("lat", String.valueOf(activity.addressList.get(position).getLatLng().latitude));
        intent.putExtra("lon", String.valueOf(activity.addressList.get(position).getLatLng().longitude));
        intent.putExtra("id", activity.addressList.get(position).getId());
        // Uses result code 555, the same one the confirm button uses; this path also adds the
        // place id.
        activity.setResult(555, intent);
        activity.finish();
    }
}
