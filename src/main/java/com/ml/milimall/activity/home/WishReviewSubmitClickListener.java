/*
 * Debounced click handler that forwards a tap to WishReviewActivity.clickSubmit and ignores repeat
 * taps until the first one has been handled.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishReviewSubmitClickListener extends DebouncingOnClickListener {
  final WishReviewActivity_ViewBinding binding;
  final WishReviewActivity activity;

  WishReviewSubmitClickListener(WishReviewActivity_ViewBinding binding, WishReviewActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSubmit();
  }
}
