/*
 * Debounced click listener that calls clickIssue on the comment details activity; it only stores
 * the view binding it is given and never uses it.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentIssueClickListener extends DebouncingOnClickListener {
  final CommentDetailsActivity_ViewBinding binding;

  final CommentDetailsActivity activity;

  CommentIssueClickListener(CommentDetailsActivity_ViewBinding binding,
      CommentDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickIssue();
  }
}
