/*
 * Debounced handler for one tab that passes the clicked view to clickTabItem, where the activity
 * tells the tabs apart by that view.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodListTabOneClickListener extends DebouncingOnClickListener {
  final GoodListActivity_ViewBinding binding;
  final GoodListActivity activity;

  GoodListTabOneClickListener(GoodListActivity_ViewBinding binding, GoodListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabItem(view);
  }
}
