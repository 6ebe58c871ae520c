/*
 * Click listener for the picture tab of the comment list. Butter Knife's DebouncingOnClickListener
 * debounces repeated taps and hands each accepted click to doClick, which calls clickTabPic on the
 * stored CommentListActivity. The binding reference is stored but not read here.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import com.ml.milimall.activity.home.CommentListActivity;
import com.ml.milimall.activity.home.CommentListActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the picture tab, forwarded to CommentListActivity.clickTabPic (the screen
 * LookCommentActivity stood for).
 */
class LookCommentTabPicListener extends DebouncingOnClickListener {
  final CommentListActivity_ViewBinding binding;

  final CommentListActivity activity;
  LookCommentTabPicListener(CommentListActivity_ViewBinding binding, CommentListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickTabPic();
  }
}
