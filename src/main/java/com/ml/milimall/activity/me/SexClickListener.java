/*
 * Butter Knife click listener for the sex row on the info screen: the debouncing base drops rapid
 * repeat clicks, and each accepted click calls MyInfoActivity.clickSex.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SexClickListener extends DebouncingOnClickListener {

  final MyInfoActivity_ViewBinding binding;

  final MyInfoActivity activity;

  SexClickListener(MyInfoActivity_ViewBinding binding, MyInfoActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSex();
  }
}
