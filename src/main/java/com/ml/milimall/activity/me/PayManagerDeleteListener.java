/*
 * Handles a tap on a swipe menu item in the bank card list. It first closes the open menu, then
 * reads the bank_card_id of the row at adapterPosition from dataList and passes it with the
 * activity's context to BankCardPresenter2.showDel.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.presenter.BankCardPresenter2;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.Map;

class PayManagerDeleteListener implements OnItemMenuClickListener {
  final PayManagerActivity activity;

  PayManagerDeleteListener(PayManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
    menuBridge.closeMenu();
    ((BankCardPresenter2)this.activity.presenter).showDel(this.activity.context, (String)((Map)this.activity.dataList.get(adapterPosition)).get("bank_card_id"));
  }
}
