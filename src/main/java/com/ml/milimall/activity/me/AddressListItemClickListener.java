/*
 * Acts only while AddressListActivity is in select mode. A row tap marks that position as checked,
 * stores its map as selectedAddress and redraws the list. About 300 ms later,
 * AddressListPickRunnable returns the row to the caller.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AddressListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final AddressListActivity activity;

  AddressListItemClickListener(AddressListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (this.activity.selectMode) {
      this.activity.adapter.setCheckIndex(position);
      this.activity.selectedAddress = this.activity.addressList.get(position);
      this.activity.adapter.notifyDataSetChanged();
      view.postDelayed(new AddressListPickRunnable(this, position), 300L);
    }

  }
}
