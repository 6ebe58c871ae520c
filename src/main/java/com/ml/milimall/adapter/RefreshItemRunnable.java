/*
 * Runs a rebind of city list row 0, but only if the adapter's locationPending flag is still set
 * when it runs.
 */
package com.ml.milimall.adapter;

class RefreshItemRunnable implements Runnable {
    final CityListAdapter adapter;

    RefreshItemRunnable(CityListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.locationPending)
            adapter.notifyItemChanged(0);
    }
}
