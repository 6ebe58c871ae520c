/*
 * Debounced handler for one wish tab that passes the clicked view to clickTab, which tells the
 * tabs apart by that view.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishTabThreeClickListener extends DebouncingOnClickListener {
  final WishActivity_ViewBinding binding;
  final WishActivity activity;

  WishTabThreeClickListener(WishActivity_ViewBinding binding, WishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTab(view);
  }
}
