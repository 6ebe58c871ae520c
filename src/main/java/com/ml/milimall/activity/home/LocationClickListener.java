/*
 * Plain click handler that starts place autocomplete on ChooseLocationActivity. Unlike the
 * ButterKnife listeners, it does not debounce taps.
 */
package com.ml.milimall.activity.home;

import android.view.View;

class LocationClickListener implements View.OnClickListener {
    final ChooseLocationActivity activity;

    LocationClickListener(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPlaceAutocomplete();
    }
}
