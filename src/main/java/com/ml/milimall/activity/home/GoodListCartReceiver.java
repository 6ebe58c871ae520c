/*
 * Broadcast receiver through which GoodListActivity reacts to cart changes announced under the
 * Fragment2 action string. It either refreshes the local totals or forwards a quantity change to
 * the CartPresenter.
 */
package com.ml.milimall.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.presenter.CartPresenter;

class GoodListCartReceiver extends BroadcastReceiver {
    final GoodListActivity activity;

    GoodListCartReceiver(GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored, so the sender must use exactly this action
        // string.
        if ("com.ml.milimall.fragment.Fragment2".equals(intent.getAction())) {
            String count = intent.getStringExtra("count");

            // A missing or empty count means only a refresh: status message 4 is sent and then the
            // totals are recomputed. A non-empty count is submitted as a modification together
            // with the cart_id extra.
            if (TextUtils.isEmpty(count)) {
                activity.sendStatusMessage(4);
                activity.refreshCartTotals();
            } else {
                String cartId = intent.getStringExtra("cart_id");
                ((CartPresenter) activity.presenter).submitModifyData(cartId, count);
            }
        }
    }
}
