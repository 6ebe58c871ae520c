/*
 * Debounced click handler on the submit button of the customer service screen; it only forwards to
 * the activity's clickFAQ, which opens the FAQ page.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaqClickListener extends DebouncingOnClickListener {
  final CustomerServiceActivity_ViewBinding binding;
  final CustomerServiceActivity activity;

  FaqClickListener(CustomerServiceActivity_ViewBinding binding, CustomerServiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clickFAQ();
  }
}
