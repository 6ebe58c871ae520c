/*
 * Empties ForgetPWActivity's mobile-number field on every click, with no debouncing, since
 * clearing it twice changes nothing.
 */
package com.ml.milimall.activity;

import android.view.View;

class ForgetPwClearClickListener implements View.OnClickListener {

  final ForgetPWActivity activity;

  ForgetPwClearClickListener(ForgetPWActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.forgetMobileEt.setText("");
  }
}
