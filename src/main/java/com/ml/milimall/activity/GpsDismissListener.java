/*
 * Runs whenever the language dialog is dismissed and calls showOpenGps on MainActivity's
 * fragment1, skipping the call while that fragment is still null.
 */
package com.ml.milimall.activity;

import android.content.DialogInterface;

class GpsDismissListener implements DialogInterface.OnDismissListener {
  final LanguageDialog owner;

  GpsDismissListener(LanguageDialog owner) {
    this.owner = owner;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    if (null != owner.activity.fragment1) {
      owner.activity.fragment1.showOpenGps();
    }
  }
}
