package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes each tapped tab view to the activity's clickTabItem. The debouncing base class drops
 * further clicks until the current one has been handled and the main thread has moved on.
 */
class SupermarketTabClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  SupermarketTabClickListener(SupermarketActivity_ViewBinding binding,
      SupermarketActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabItem(view);
  }
}
