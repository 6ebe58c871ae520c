/*
 * Cancel handler of ClearCacheDialog. It only dismisses the dialog and leaves the cache untouched.
 * The parent field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
  final ClearCacheDialog parent;
  final Dialog dialog;

  DialogCancelClickListener(ClearCacheDialog parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
