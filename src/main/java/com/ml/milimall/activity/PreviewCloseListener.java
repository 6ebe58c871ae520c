/*
 * Click listener that finishes MyPreviewActivity without setting its confirmed flag, leaving that
 * flag as it was.
 */
package com.ml.milimall.activity;

import android.view.View;

class PreviewCloseListener implements View.OnClickListener {

  final MyPreviewActivity activity;

  PreviewCloseListener(MyPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
