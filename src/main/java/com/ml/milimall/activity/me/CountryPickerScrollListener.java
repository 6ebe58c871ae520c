/*
 * Scroll listener for the country picker's list: once scrolling stops, it asks the activity's
 * cityAdapter to refresh its location item. Scroll steps in between are ignored.
 */
package com.ml.milimall.activity.me;

import android.support.v7.widget.RecyclerView;

class CountryPickerScrollListener extends RecyclerView.OnScrollListener {
    final CountryPickerActivity activity;

    CountryPickerScrollListener(CountryPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state triggers the refresh, so it runs once per stop and not on every
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.cityAdapter.refreshLocationItem();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
