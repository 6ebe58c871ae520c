/*
 * Sends a debounced click to LoginActivity.clickForgetPw; the binding and the activity are fixed
 * at construction, and nothing else changes when it is clicked.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPwClickListener extends DebouncingOnClickListener {

  final LoginActivity_ViewBinding binding;

  final LoginActivity target;

  LoginForgetPwClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickForgetPw();
  }
}
