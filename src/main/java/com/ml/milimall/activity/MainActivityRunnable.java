/*
 * Wraps MainActivity.showLanguageDialog so the dialog can be opened from a posted task.
 */
package com.ml.milimall.activity;

class MainActivityRunnable implements Runnable {
  final MainActivity activity;

  MainActivityRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.showLanguageDialog();
  }
}
