/*
 * Forwards a tap on the bound view to OnlineMsgActivity.clickSubmit. The ButterKnife debouncing
 * base class filters rapid repeat taps, and the binding field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineMsgSubmitClickListener extends DebouncingOnClickListener {
  final OnlineMsgActivity_ViewBinding binding;
  final OnlineMsgActivity activity;

  OnlineMsgSubmitClickListener(OnlineMsgActivity_ViewBinding binding, OnlineMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.clickSubmit();
  }
}
