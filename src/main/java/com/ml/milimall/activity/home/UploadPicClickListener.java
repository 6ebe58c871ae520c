/*
 * Click handler that calls the given ReleaseWishActivity's clickUploadPic. Extending
 * DebouncingOnClickListener means only clicks it accepts reach doClick.
 */
package com.ml.milimall.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UploadPicClickListener extends DebouncingOnClickListener {
  final ReleaseWishActivity_ViewBinding binding;
  final ReleaseWishActivity activity;

  UploadPicClickListener(ReleaseWishActivity_ViewBinding binding, ReleaseWishActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.clickUploadPic();
  }
}
