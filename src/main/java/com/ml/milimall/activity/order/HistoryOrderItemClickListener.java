/*
 * Opens the order process screen for the tapped history order, passing its order id, and starts it
 * for a result with request code 666.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.entity.OrderData;

class HistoryOrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final HistoryOrderActivity activity;

    HistoryOrderItemClickListener(HistoryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity.activity, OrderProcessActivity.class);
        // position indexes orderList directly, so the adapter's rows must match that list one to
        // one.
        intent.putExtra("order_id", ((OrderData) activity.orderList.get(position)).getOrder_id());
        // The screen is started from activity.activity, so that activity's onActivityResult
        // receives the 666 result.
        activity.activity.startActivityForResult(intent, 666);
    }
}
