/*
 * Debounced click handler for the online message row; it only calls the activity's clickMsg, which
 * starts OnlineMsgActivity.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnlineMsgClickListener extends DebouncingOnClickListener {
  final CustomerServiceActivity_ViewBinding binding;
  final CustomerServiceActivity activity;

  OnlineMsgClickListener(CustomerServiceActivity_ViewBinding binding,
      CustomerServiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.clickMsg();
  }
}
