/*
 * Passes the row index from a SlideRecyclerView touch-down to OrderAdapter.closeAll.
 */
package com.ml.milimall.adapter;

import com.ml.milimall.view.SlideRecyclerView;

/**
 * Inner order slide listener.
 */
class OrderSlideListener implements SlideRecyclerView.OnDownIndexListener {
    final OrderAdapter orderAdapter;

    OrderSlideListener(OrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }

    @Override
    public void clickDownIndex(int position) {
        orderAdapter.closeAll(position);
    }
}
