package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards title clicks to the activity's clickTitle. The debouncing base class drops clicks that
 * arrive before the previous one has been processed on the main thread.
 */
class SupermarketTitleClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  SupermarketTitleClickListener(SupermarketActivity_ViewBinding binding,
      SupermarketActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTitle();
  }
}
