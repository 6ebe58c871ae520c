/*
 * Debounced click handler of the ButterKnife kind that forwards a tap to LoginActivity.clickClose,
 * ignoring rapid repeat clicks.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCloseClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginCloseClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickClose();
  }
}
