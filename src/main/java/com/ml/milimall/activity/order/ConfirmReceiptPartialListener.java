/*
 * Click handler that calls OrderPresenter.showReceiptGoods with the activity's context, the map's
 * order_id and 2, where ConfirmReceiptListener passes 1; order_id must be a String or the cast
 * throws.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import com.ml.milimall.presenter.OrderPresenter;

import java.util.Map;

class ConfirmReceiptPartialListener implements View.OnClickListener {
    final Map dataMap;
    final OrderProcessActivity activity;

    ConfirmReceiptPartialListener(OrderProcessActivity orderprocessactivity, Map map) {
        activity = orderprocessactivity;
        dataMap = map;
    }

    @Override
    public void onClick(View view) {
        ((OrderPresenter) activity.presenter).showReceiptGoods(activity.context, (String) dataMap.get("order_id"), 2);
    }
}
