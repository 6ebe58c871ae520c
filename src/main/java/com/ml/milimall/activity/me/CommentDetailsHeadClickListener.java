/*
 * Debounced click listener that forwards each accepted tap to CommentDetailsActivity's clickHead
 * method.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentDetailsHeadClickListener extends DebouncingOnClickListener {
  final CommentDetailsActivity_ViewBinding binding;

  final CommentDetailsActivity target;

  CommentDetailsHeadClickListener(CommentDetailsActivity_ViewBinding binding, CommentDetailsActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * Taps dropped by the debounce guard never reach this method.
   */
  @Override
  public void doClick(View view) {
    target.clickHead();
  }
}
