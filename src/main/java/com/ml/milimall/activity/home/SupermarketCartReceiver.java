/*
 * Handles broadcasts whose action is "com.ml.milimall.fragment.Fragment2" and ignores all others.
 */
package com.ml.milimall.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class SupermarketCartReceiver extends BroadcastReceiver {
  final SupermarketActivity activity;

  SupermarketCartReceiver(SupermarketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if ("com.ml.milimall.fragment.Fragment2".equals(intent.getAction())) {
      String count = intent.getStringExtra("count");
      // With no count extra, it sends presenter message 4 and recalculates the totals. With a
      // count, it submits that count for the cart_id extra.
      if (TextUtils.isEmpty(count)) {
        activity.sendPresenterMessage(4);
        activity.refreshTotals();
      } else {
        String cartId = intent.getStringExtra("cart_id");
        activity.presenter.submitModifyData(cartId, count);
      }
    }

  }
}
