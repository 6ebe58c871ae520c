/*
 * Confirm handler of ClearCacheDialog. It dismisses the dialog and clears the image cache through
 * CacheUtils on the click thread. It then posts CacheClearedRunnable on setCacheTv 300 ms later to
 * report the result.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.view.View;

import com.ml.milimall.utils.CacheUtils;

class CacheClearClickListener implements View.OnClickListener {
  final ClearCacheDialog parent;
  final Dialog dialog;

  CacheClearClickListener(ClearCacheDialog parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
    CacheUtils.getInstance().clearImageAllCache(this.parent.activity.context);
    this.dialog.dismiss();
    this.parent.activity.setCacheTv.postDelayed(new CacheClearedRunnable(this), 300L);
  }
}
