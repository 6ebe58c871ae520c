/*
 * Forwards a click to the adapter listener's showReceiptGoods with this order's id. The adapter's
 * context is cast to Activity, so that context must be an Activity.
 */
package com.ml.milimall.adapter;

import android.app.Activity;
import android.view.View;

import com.ml.milimall.entity.OrderData;

class ReceiptClickListener implements View.OnClickListener {
    final OrderChildAdapter adapter;
    final OrderData data;

    ReceiptClickListener(OrderChildAdapter adapter, OrderData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.showReceiptGoods((Activity) adapter.mContext, data.getOrder_id());
    }
}
