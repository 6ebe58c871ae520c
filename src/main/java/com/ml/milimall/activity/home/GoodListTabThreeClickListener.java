/*
 * Debounced handler for one tab. It passes the clicked view to clickTabItem, so the activity tells
 * the tabs apart by the view it receives.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodListTabThreeClickListener extends DebouncingOnClickListener {
  final GoodListActivity_ViewBinding binding;
  final GoodListActivity activity;

  GoodListTabThreeClickListener(GoodListActivity_ViewBinding binding, GoodListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabItem(view);
  }
}
