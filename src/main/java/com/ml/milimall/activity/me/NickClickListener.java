/*
 * Butter Knife click listener for the nickname view on the info screen: the debouncing base drops
 * rapid repeat clicks, and each accepted click calls MyInfoActivity.clickEditNick.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NickClickListener extends DebouncingOnClickListener {

  final MyInfoActivity_ViewBinding binding;

  final MyInfoActivity activity;

  NickClickListener(MyInfoActivity_ViewBinding binding, MyInfoActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickEditNick();
  }
}
