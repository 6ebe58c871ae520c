/*
 * Passes a debounced click to RegisterActivity.clickSubmitBtn, where the number, code and password
 * are checked before anything is submitted.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {

  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterSubmitClickListener(RegisterActivity_ViewBinding binder, RegisterActivity activity) {
    binding = binder;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickSubmitBtn();
  }
}
