/*
 * Handles a tap on a swipe menu item in the address list. It first closes the open menu, then
 * reads the ma_id of the row at adapterPosition from addressList and passes it with the activity's
 * context to AddressPresenter2.showDel.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.presenter.AddressPresenter2;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.Map;

class AddressListDeleteListener implements OnItemMenuClickListener {
  final AddressListActivity activity;

  AddressListDeleteListener(AddressListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
    menuBridge.closeMenu();
    ((AddressPresenter2)this.activity.presenter).showDel(this.activity.context, (String)((Map)this.activity.addressList.get(adapterPosition)).get("ma_id"));
  }
}
