/*
 * Routes a debounced click to ForgetPWActivity.clickCodeBtn, so rapid repeat taps reach the
 * activity at most once before the filter resets.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwCodeClickListener extends DebouncingOnClickListener {

  final ForgetPWActivity_ViewBinding binding;

  final ForgetPWActivity target;

  ForgetPwCodeClickListener(ForgetPWActivity_ViewBinding binding, ForgetPWActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickCodeBtn();
  }
}
