/*
 * Runnable that puts the locality of the first address in the list into the owning fragment's city
 * text view.
 */
package com.ml.milimall.fragment;

import android.location.Address;

import java.util.List;

class AddressLocalityUpdater implements Runnable {
    final Fragment1 owner;

    final List addresses;

    AddressLocalityUpdater(Fragment1 fragment1, List list) {
        this.owner = fragment1;
        this.addresses = list;
    }

    @Override
    public void run() {
        // A null or empty address list leaves the city text unchanged.
        if (addresses != null && addresses.size() > 0) {
            String locality = ((Address) addresses.get(0)).getLocality();
            owner.frag1City.setText(locality);
        }
    }
}
