/*
 * Passes a debounced click to RegisterActivity.clickCodeBtn, which checks the number, starts the
 * countdown and asks the presenter to send a code.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterCodeClickListener extends DebouncingOnClickListener {

  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterCodeClickListener(RegisterActivity_ViewBinding binder, RegisterActivity activity) {
    binding = binder;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickCodeBtn();
  }
}
