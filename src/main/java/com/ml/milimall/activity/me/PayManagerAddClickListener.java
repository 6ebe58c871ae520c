/*
 * Forwards a tap on the bound view to PayManagerActivity.clickAddBtn. The ButterKnife debouncing
 * base class filters rapid repeat taps, and the binding field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayManagerAddClickListener extends DebouncingOnClickListener {
  final PayManagerActivity_ViewBinding binding;
  final PayManagerActivity activity;

  PayManagerAddClickListener(PayManagerActivity_ViewBinding binding, PayManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.clickAddBtn();
  }
}
