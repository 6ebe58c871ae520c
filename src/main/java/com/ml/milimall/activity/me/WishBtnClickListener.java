/*
 * Debounced click handler created with a WishListActivity and its view binding; each click calls
 * the activity's clickWishBtn and nothing else.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishBtnClickListener extends DebouncingOnClickListener {
  final WishListActivity_ViewBinding binding;
  final WishListActivity activity;

  WishBtnClickListener(WishListActivity_ViewBinding binding, WishListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clickWishBtn();
  }
}
