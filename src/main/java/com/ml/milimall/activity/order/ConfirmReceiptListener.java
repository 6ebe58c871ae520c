/*
 * Click handler that calls the order activity's OrderPresenter.showReceiptGoods with its context,
 * the map's order_id and 1; ConfirmReceiptPartialListener makes the same call with 2.
 */
package com.ml.milimall.activity.order;

import android.view.View;

import com.ml.milimall.presenter.OrderPresenter;

import java.util.Map;

class ConfirmReceiptListener implements View.OnClickListener {
    final Map dataMap;
    final OrderProcessActivity activity;

    ConfirmReceiptListener(OrderProcessActivity orderprocessactivity, Map map) {
        activity = orderprocessactivity;
        dataMap = map;
    }

    @Override
    public void onClick(View view) {
        ((OrderPresenter) activity.presenter).showReceiptGoods(activity.context, (String) dataMap.get("order_id"), 1);
    }
}
