/*
 * Routes a debounced click on the cart icon to SupermarketActivity.clickShoppingCar.
 * SupermarketActivity_ViewBinding installs this listener, and its unbind removes it by clearing
 * the view's listener.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShoppingCarClickListener extends DebouncingOnClickListener {
  final SupermarketActivity_ViewBinding binding;

  final SupermarketActivity activity;

  ShoppingCarClickListener(SupermarketActivity_ViewBinding binding, SupermarketActivity target) {
    this.binding = binding;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickShoppingCar();
  }
}
