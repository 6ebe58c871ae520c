/*
 * Butter Knife click listener for the picture tab on the comments screen: the debouncing base
 * drops rapid repeat clicks, and each accepted click calls MyCommentActivity.clickTabPic.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabPicClickListener extends DebouncingOnClickListener {

  final MyCommentActivity_ViewBinding binding;

  final MyCommentActivity activity;

  TabPicClickListener(MyCommentActivity_ViewBinding binding, MyCommentActivity activity) {

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabPic();
  }
}
