/*
 * Handles a tap on the swipe delete item. It closes the menu, then sends the row's refund_id and
 * its position to the presenter's showDel.
 */
package com.ml.milimall.fragment;

import com.ml.milimall.presenter.RepairListPresenter;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class DeleteMenuItemClickListener implements OnItemMenuClickListener {
  final ExchangeRefundFragment fragment;

  DeleteMenuItemClickListener(ExchangeRefundFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onItemClick(SwipeMenuBridge menuBridge, int position) {
    // The presenter must be a RepairListPresenter or the cast throws, and position must index into
    // dataList.
    menuBridge.closeMenu();
    ((RepairListPresenter)fragment.presenter).showDel(fragment.activity,fragment.dataList.get(position).get("refund_id"),position);
  }
}
