/*
 * Sends clicks to SupermarketActivity.clickTabItem along with the clicked view, and ignores quick
 * repeat clicks through its DebouncingOnClickListener base class.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupermarketTabItemListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  SupermarketTabItemListener(SupermarketActivity_ViewBinding binding,
      SupermarketActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabItem(view);
  }
}
