/*
 * Broadcast receiver for Fragment2 that either recalculates the cart totals or submits a changed
 * quantity for one cart entry through the fragment's ShoppingCartPresenter.
 */
package com.ml.milimall.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.presenter.ShoppingCartPresenter;

class CartBroadcastReceiver extends BroadcastReceiver {
    final Fragment2 owner;

    CartBroadcastReceiver(Fragment2 fragment2) {
        this.owner = fragment2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
        String stringExtra = intent.getStringExtra("count");
        // Without a count only the totals are recalculated; otherwise the new quantity is submitted
        if (TextUtils.isEmpty(stringExtra)) {
            owner.calcTotals();
        } else if (!owner.resumed) {
            String stringExtra2 = intent.getStringExtra("cart_id");

            ((ShoppingCartPresenter) owner.presenter).submitModifyData(stringExtra2, stringExtra);
        }
    }
}
