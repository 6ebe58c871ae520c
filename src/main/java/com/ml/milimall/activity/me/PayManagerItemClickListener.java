/*
 * Acts only while PayManagerActivity is in select mode. A row tap marks that position as checked,
 * stores its row as selectedData and redraws the list. About 300 ms later, PickResultRunnable
 * returns the row to the caller.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class PayManagerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final PayManagerActivity activity;

  PayManagerItemClickListener(PayManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (this.activity.selectMode) {
      this.activity.adapter.setCheckIndex(position);
      this.activity.selectedData = this.activity.dataList.get(position);
      this.activity.adapter.notifyDataSetChanged();
      view.postDelayed(new PickResultRunnable(this, position), 300L);
    }

  }
}
