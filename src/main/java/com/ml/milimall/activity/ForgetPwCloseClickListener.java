/*
 * Routes a debounced click to ForgetPWActivity.clickClose; the listener holds the binding and the
 * activity but keeps no state that changes between clicks.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwCloseClickListener extends DebouncingOnClickListener {

  final ForgetPWActivity_ViewBinding binding;

  final ForgetPWActivity target;

  ForgetPwCloseClickListener(ForgetPWActivity_ViewBinding binding, ForgetPWActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickClose();
  }
}
