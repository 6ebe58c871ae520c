/*
 * Runs after a cache clear. Through the listener and its dialog it reaches SysSetActivity, toasts
 * text_clean_success, and shows in setCacheTv the size CacheUtils now reports.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.R;
import com.ml.milimall.utils.CacheUtils;

class CacheClearedRunnable implements Runnable {
  final CacheClearClickListener parent;

  CacheClearedRunnable(CacheClearClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void run() {
    this.parent.parent.activity.toast(this.parent.parent.activity.getString(R.string.text_clean_success));
    this.parent.parent.activity.setCacheTv.setText(CacheUtils.getInstance().getCacheSize(this.parent.parent.activity.context));
  }
}
