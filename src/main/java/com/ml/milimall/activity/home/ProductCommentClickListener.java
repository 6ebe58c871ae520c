/*
 * Debounced click handler that forwards a tap to ProductActivity.clickComment and ignores repeat
 * taps until the first one has been handled.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductCommentClickListener extends DebouncingOnClickListener {
  final ProductActivity_ViewBinding binding;
  final ProductActivity activity;

  ProductCommentClickListener(ProductActivity_ViewBinding binding, ProductActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickComment();
  }
}
