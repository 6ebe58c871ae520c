/*
 * Closes the VersionDialog window when its button is tapped, and starts no download. The parent
 * field is stored but never read.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
  final VersionDialog parent;
  final Dialog dialog;

  DialogDismissClickListener(VersionDialog parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
