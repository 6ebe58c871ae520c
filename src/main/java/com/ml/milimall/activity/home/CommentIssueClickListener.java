/*
 * Debounced click handler that forwards a tap to CommentListActivity.clickIssue. The inherited
 * DebouncingOnClickListener logic ignores further taps until the first one has been handled.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentIssueClickListener extends DebouncingOnClickListener {
  final CommentListActivity_ViewBinding binding;
  final CommentListActivity activity;

  CommentIssueClickListener(CommentListActivity_ViewBinding binding, CommentListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickIssue();
  }
}
