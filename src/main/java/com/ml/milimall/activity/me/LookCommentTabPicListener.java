package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the picture tab, forwarded to LookCommentActivity.clickTabPic.
 */
class LookCommentTabPicListener extends DebouncingOnClickListener {
  final LookCommentActivity_ViewBinding binding;

  final LookCommentActivity activity;
  LookCommentTabPicListener(LookCommentActivity_ViewBinding binding, LookCommentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabPic();
  }
}
