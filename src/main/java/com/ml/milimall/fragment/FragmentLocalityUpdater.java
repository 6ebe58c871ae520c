/*
 * Runnable that writes the first address's locality into the city view of the fragment owned by a
 * ReverseGeocodeThread.
 */
package com.ml.milimall.fragment;

import android.location.Address;

import java.util.List;

class FragmentLocalityUpdater implements Runnable {
    final Fragment1.ReverseGeocodeThread owner;

    final List addresses;

    FragmentLocalityUpdater(Fragment1.ReverseGeocodeThread reverseGeocodeThread, List list) {
        this.owner = reverseGeocodeThread;
        this.addresses = list;
    }

    @Override
    public void run() {
        // A null or empty list leaves the text as it was.
        if (addresses != null && addresses.size() > 0) {
            String locality = ((Address) addresses.get(0)).getLocality();
            // The fragment is reached through the thread's fragment field, not held directly.
            owner.fragment.frag1City.setText(locality);
        }
    }
}
