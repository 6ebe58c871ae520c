/*
 * Forwards a tap on the bound view to AddBankActivity.selectAddress. The ButterKnife debouncing
 * base class filters rapid repeat taps, and the binding field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddBankAddressClickListener extends DebouncingOnClickListener {
  final AddBankActivity_ViewBinding binding;
  final AddBankActivity activity;

  AddBankAddressClickListener(AddBankActivity_ViewBinding binding, AddBankActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.selectAddress();
  }
}
