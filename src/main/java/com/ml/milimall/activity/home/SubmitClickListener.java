/*
 * Click handler that calls the given ReleaseWishActivity's clickSubmit. Extending
 * DebouncingOnClickListener means only clicks it accepts reach doClick.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final ReleaseWishActivity_ViewBinding binding;
  final ReleaseWishActivity activity;

  SubmitClickListener(ReleaseWishActivity_ViewBinding binding, ReleaseWishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickSubmit();
  }
}
