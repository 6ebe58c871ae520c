/*
 * Click listener on Fragment3 that opens ExchangeRefundRecordActivity.
 */
package com.ml.milimall.fragment;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.order.ExchangeRefundRecordActivity;

class RefundRecordClickListener implements View.OnClickListener {
    final Fragment3 owner;

    RefundRecordClickListener(Fragment3 fragment3) {
        this.owner = fragment3;
    }

    @Override
    public void onClick(View view) {
        // The screen opens only when owner.isLogin() returns true; otherwise the click does
        // nothing here.
        if (owner.isLogin()) {
            owner.startActivity(new Intent(owner.activity, ExchangeRefundRecordActivity.class));
        }
    }
}
