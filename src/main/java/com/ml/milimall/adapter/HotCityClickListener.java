/*
 * Sends a hot-city tap to the grid adapter's innerListener as dismiss with the cell index and
 * city, or does nothing if no listener is set.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.ml.milimall.entity.City;

/**
 * Inner city click listener.
 */
class HotCityClickListener implements View.OnClickListener {
    final HotCityAdapter outer;
    final int position;
    final City city;

    HotCityClickListener(HotCityAdapter outer, int position, City city) {
        this.outer = outer;
        this.position = position;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        if (outer.innerListener != null) {
            outer.innerListener.dismiss(position, city);
        }
    }
}
