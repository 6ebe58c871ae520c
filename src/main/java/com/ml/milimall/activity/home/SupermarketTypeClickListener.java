package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the type view to the activity's clickType. The debouncing base class drops
 * clicks that arrive before the previous one has been processed on the main thread.
 */
class SupermarketTypeClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  SupermarketTypeClickListener(SupermarketActivity_ViewBinding binding,
      SupermarketActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickType();
  }
}
