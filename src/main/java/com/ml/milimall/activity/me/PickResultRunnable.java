/*
 * Runs after the delayed bank card pick. It puts the row at the saved position into a new Intent
 * as "data", sets result code 555 and finishes PayManagerActivity, so the caller receives the
 * choice.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;

import java.io.Serializable;

class PickResultRunnable implements Runnable {
  final PayManagerItemClickListener parent;
  final int position;

  PickResultRunnable(PayManagerItemClickListener parent, int position) {
    this.parent = parent;
    this.position = position;
  }

  @Override
  public void run() {
    Intent intent = new Intent();
    intent.putExtra("data", (Serializable)this.parent.activity.dataList.get(this.position));
    this.parent.activity.setResult(555, intent);
    this.parent.activity.finish();
  }
}
