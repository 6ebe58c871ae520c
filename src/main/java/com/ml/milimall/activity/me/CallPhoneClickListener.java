/*
 * Click handler that the customer service view binding attaches to both the phone text and the
 * title row; each debounced click calls the activity's clickPhone.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPhoneClickListener extends DebouncingOnClickListener {
  final CustomerServiceActivity_ViewBinding binding;
  final CustomerServiceActivity activity;

  CallPhoneClickListener(CustomerServiceActivity_ViewBinding binding,
      CustomerServiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clickPhone();
  }
}
