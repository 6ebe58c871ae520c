/*
 * Debounced click handler that forwards a tap to WishActivity.clickWish and ignores repeat taps
 * until the first one has been handled.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishClickListener extends DebouncingOnClickListener {
  final WishActivity_ViewBinding binding;
  final WishActivity activity;

  WishClickListener(WishActivity_ViewBinding binding, WishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickWish();
  }
}
