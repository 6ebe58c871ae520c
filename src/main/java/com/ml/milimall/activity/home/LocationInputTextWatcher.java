package com.ml.milimall.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * When the header input is emptied, the list goes back to the places near the device, which an
 * address search (addressToLatlng) had cleared.
 */
class LocationInputTextWatcher implements TextWatcher {
    final ChooseLocationActivity activity;

    LocationInputTextWatcher(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.loadNearbyPlaces();
        }
    }
}
