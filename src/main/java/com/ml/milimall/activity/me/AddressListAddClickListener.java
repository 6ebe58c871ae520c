/*
 * Forwards a tap on the bound view to AddressListActivity.clickAddBtn. The ButterKnife debouncing
 * base class filters rapid repeat taps, and the binding field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressListAddClickListener extends DebouncingOnClickListener {
  final AddressListActivity_ViewBinding binding;
  final AddressListActivity activity;

  AddressListAddClickListener(AddressListActivity_ViewBinding binding, AddressListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.clickAddBtn();
  }
}
