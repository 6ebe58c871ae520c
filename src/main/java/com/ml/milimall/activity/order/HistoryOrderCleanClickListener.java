/*
 * Handles a tap on a history order's swipe menu item by closing the menu and asking the order list
 * presenter to start the clean flow for that order.
 */
package com.ml.milimall.activity.order;

import com.ml.milimall.entity.OrderData;
import com.ml.milimall.presenter.OrderListPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class HistoryOrderCleanClickListener implements OnItemMenuClickListener {
    final HistoryOrderActivity activity;

    HistoryOrderCleanClickListener(HistoryOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // The menu is closed before the presenter call. adapterPosition is used as a direct index
        // into orderList, so the two must stay aligned, and the same position is also handed to
        // showClean with the order id.
        menuBridge.closeMenu();
        ((OrderListPresenter) activity.presenter).showClean(activity.activity, ((OrderData) activity.orderList.get(adapterPosition)).getOrder_id(), adapterPosition);
    }
}
