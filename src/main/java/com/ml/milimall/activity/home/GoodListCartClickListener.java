/*
 * Debounced click handler that forwards a tap to GoodListActivity.clickShoppingCar and ignores
 * repeat taps until the first one has been handled.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodListCartClickListener extends DebouncingOnClickListener {
  final GoodListActivity_ViewBinding binding;
  final GoodListActivity activity;

  GoodListCartClickListener(GoodListActivity_ViewBinding binding, GoodListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickShoppingCar();
  }
}
