/*
 * Routes a debounced click on the close icon to RegisterActivity.clickToLogin, the same method the
 * to-login text uses.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterCloseClickListener extends DebouncingOnClickListener {

  final RegisterActivity_ViewBinding binding;

  final RegisterActivity target;

  RegisterCloseClickListener(RegisterActivity_ViewBinding binder, RegisterActivity activity) {
    binding = binder;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickToLogin();
  }
}
