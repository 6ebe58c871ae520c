/*
 * Opens the review screen for a history order, but only when the order's evaluation_state is "1".
 * It passes the order id and waits for a result.
 */
package com.ml.milimall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.order.EvaluateActivity;
import com.ml.milimall.entity.OrderData;

/**
 * Inner evaluate click listener.
 */
class HistoryOrderEvaluateListener implements View.OnClickListener {
    final HistoryOrderAdapter adapter;
    final OrderData data;

    HistoryOrderEvaluateListener(HistoryOrderAdapter adapter, OrderData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        //评价订单
        if ("1".equals(data.getEvaluation_state())) {
            // mContext must be an Activity for startActivityForResult. Request code 666 is the
            // value the host's onActivityResult receives when the review screen closes.
            Intent intent = new Intent(adapter.mContext, EvaluateActivity.class);
            intent.putExtra("order_id", data.getOrder_id());
            ((Activity) adapter.mContext).startActivityForResult(intent, 666);
        }
    }
}
