/*
 * Forwards a click on the place button to SupermarketActivity.clickPlaceBtn. The debouncing base
 * class drops a tap that comes right after another one.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceBtnClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  PlaceBtnClickListener(SupermarketActivity_ViewBinding binding, SupermarketActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickPlaceBtn();
  }
}
