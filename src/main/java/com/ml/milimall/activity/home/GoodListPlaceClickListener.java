/*
 * Debounced click handler that forwards a tap to GoodListActivity.clickPlaceBtn and ignores repeat
 * taps until the first one has been handled.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodListPlaceClickListener extends DebouncingOnClickListener {
  final GoodListActivity_ViewBinding binding;
  final GoodListActivity activity;

  GoodListPlaceClickListener(GoodListActivity_ViewBinding binding, GoodListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickPlaceBtn();
  }
}
