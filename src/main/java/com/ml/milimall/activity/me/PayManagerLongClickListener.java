/*
 * Long presses on bank card rows are reported as not handled by returning false, and nothing else
 * is done.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PayManagerLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
  final PayManagerActivity activity;

  PayManagerLongClickListener(PayManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    return false;
  }
}
