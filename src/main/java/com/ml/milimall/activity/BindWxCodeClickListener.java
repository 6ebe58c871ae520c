/*
 * Passes a click on its view, once DebouncingOnClickListener has dropped rapid repeats, to
 * BindWxLoginActivity.clickCodeBtn; the binding reference is only stored.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindWxCodeClickListener extends DebouncingOnClickListener {

  final BindWxLoginActivity_ViewBinding binding;

  final BindWxLoginActivity target;

  BindWxCodeClickListener(BindWxLoginActivity_ViewBinding binding, BindWxLoginActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickCodeBtn();
  }
}
