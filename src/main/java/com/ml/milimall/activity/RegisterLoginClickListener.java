/*
 * Passes a debounced click to RegisterActivity.clickToLogin, which opens LoginActivity when isBack
 * is set and then finishes the screen.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterLoginClickListener extends DebouncingOnClickListener {

  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterLoginClickListener(RegisterActivity_ViewBinding binder, RegisterActivity activity) {
    binding = binder;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickToLogin();
  }
}
