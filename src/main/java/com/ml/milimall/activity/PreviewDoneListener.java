/*
 * Click listener that sets MyPreviewActivity's confirmed flag, then finishes the activity.
 */
package com.ml.milimall.activity;

import android.view.View;

class PreviewDoneListener implements View.OnClickListener {

  final MyPreviewActivity activity;

  PreviewDoneListener(MyPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Set before finish so the flag is already true when the activity closes.
    activity.confirmed = true;
    activity.finish();
  }
}
