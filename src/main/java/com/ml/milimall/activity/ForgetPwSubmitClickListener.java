/*
 * Forwards a debounced click to ForgetPWActivity.clickSubmitBtn, storing the binding and activity
 * it was built with; nothing else runs on the click.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwSubmitClickListener extends DebouncingOnClickListener {

  final ForgetPWActivity_ViewBinding binding;

  final ForgetPWActivity target;

  ForgetPwSubmitClickListener(ForgetPWActivity_ViewBinding binding, ForgetPWActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickSubmitBtn();
  }
}
