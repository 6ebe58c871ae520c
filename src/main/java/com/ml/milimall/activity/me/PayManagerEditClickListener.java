/*
 * Reacts to taps on child views inside bank card rows, and only the item_bank_edit view acts. It
 * opens AddBankActivity with request code 555, passing the tapped row's map as the Serializable
 * "data" extra. Taps on any other child id are ignored.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.R;

import java.io.Serializable;

class PayManagerEditClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final PayManagerActivity activity;

  PayManagerEditClickListener(PayManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.item_bank_edit) {
      Intent intent = new Intent(this.activity.context, AddBankActivity.class);
      intent.putExtra("data", (Serializable)this.activity.dataList.get(position));
      this.activity.startActivityForResult(intent, 555);
    }

  }
}
