/*
 * Runnable that calls refreshCartTotals on GoodListActivity each time it runs, so the refresh can
 * be queued as a task.
 */
package com.ml.milimall.activity.home;

class GoodListRefreshRunnable implements Runnable {
    final GoodListActivity activity;

    GoodListRefreshRunnable(GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshCartTotals();
    }
}
