/*
 * Forwards a tap on the bound view to AddAddressActivity.clickSubmitBtn. The ButterKnife
 * debouncing base class filters rapid repeat taps, and the binding field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressSubmitClickListener extends DebouncingOnClickListener {
  final AddAddressActivity_ViewBinding binding;
  final AddAddressActivity activity;

  AddAddressSubmitClickListener(AddAddressActivity_ViewBinding binding, AddAddressActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.clickSubmitBtn();
  }
}
