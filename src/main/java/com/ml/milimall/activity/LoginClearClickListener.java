/*
 * Clears LoginActivity's mobile-number field on every click, without debouncing, since repeat
 * clears change nothing.
 */
package com.ml.milimall.activity;

import android.view.View;

class LoginClearClickListener implements View.OnClickListener {

  final LoginActivity activity;

  LoginClearClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.loginMobileEt.setText("");
  }
}
