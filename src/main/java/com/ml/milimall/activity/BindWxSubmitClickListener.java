/*
 * Hands a debounced click to BindWxLoginActivity.clickSubmit and does no work of its own;
 * DebouncingOnClickListener calls doClick only for clicks it does not filter as repeats.
 */
package com.ml.milimall.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindWxSubmitClickListener extends DebouncingOnClickListener {

  final BindWxLoginActivity_ViewBinding binding;

  final BindWxLoginActivity target;

  BindWxSubmitClickListener(BindWxLoginActivity_ViewBinding binding, BindWxLoginActivity activity) {
    this.binding = binding;
    target = activity;
  }

  @Override
  public void doClick(View view) {
    target.clickSubmit();
  }
}
