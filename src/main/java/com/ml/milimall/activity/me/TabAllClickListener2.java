/*
 * Butter Knife click listener for the "all" tab on the comments screen: the debouncing base drops
 * rapid repeat clicks, and each accepted click calls MyCommentActivity.clickTabAll.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabAllClickListener2 extends DebouncingOnClickListener {

  final MyCommentActivity_ViewBinding binding;

  final MyCommentActivity activity;

  TabAllClickListener2(MyCommentActivity_ViewBinding binding, MyCommentActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabAll();
  }
}
