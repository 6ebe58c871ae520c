/*
 * Calls SupermarketActivity.clickTabItem with the clicked view, so a single handler can tell the
 * sort tabs apart. The binding attaches this listener to the price tab.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabItemClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  TabItemClickListener(SupermarketActivity_ViewBinding binding, SupermarketActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickTabItem(view);
  }
}
