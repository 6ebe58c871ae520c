/*
 * A Runnable whose only work is calling refreshTotals on the supermarket activity.
 */
package com.ml.milimall.activity.home;

class SupermarketLoadTask implements Runnable {
  final SupermarketActivity activity;

  SupermarketLoadTask(SupermarketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshTotals();
  }
}
