/*
 * Debounced click listener that forwards each tap to the product activity's clickSubmitBtn; the
 * view binding passed in is stored but doClick never uses it.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductSubmitClickListener extends DebouncingOnClickListener {
  final ProductActivity_ViewBinding binding;

  final ProductActivity activity;

  ProductSubmitClickListener(ProductActivity_ViewBinding binding, ProductActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSubmitBtn();
  }
}
