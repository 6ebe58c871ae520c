/*
 * Click listener that passes each accepted click, with the clicked view, to
 * SupermarketActivity.clickTabItem; its DebouncingOnClickListener base drops clicks that come
 * while an earlier one is still pending.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupermarketTabItemClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  SupermarketTabItemClickListener(SupermarketActivity_ViewBinding binding,
      SupermarketActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabItem(view);
  }
}
