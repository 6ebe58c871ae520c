/*
 * Forwards a tap on the bound view to MyInfoActivity.clickCounty. The ButterKnife debouncing base
 * class filters rapid repeat taps, and the binding field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInfoCountyClickListener extends DebouncingOnClickListener {
  final MyInfoActivity_ViewBinding binding;
  final MyInfoActivity activity;

  MyInfoCountyClickListener(MyInfoActivity_ViewBinding binding, MyInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    this.activity.clickCounty();
  }
}
