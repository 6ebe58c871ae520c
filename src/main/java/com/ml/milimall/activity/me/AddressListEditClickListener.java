/*
 * Reacts to taps on child views inside address rows, and only the item_address_edit view acts. It
 * opens AddAddressActivity with request code 555, passing the tapped row's map as the Serializable
 * "data" extra. Taps on any other child id are ignored.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.R;

import java.io.Serializable;

class AddressListEditClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  final AddressListActivity activity;

  AddressListEditClickListener(AddressListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.item_address_edit) {
      Intent intent = new Intent(this.activity.context, AddAddressActivity.class);
      intent.putExtra("data", (Serializable)this.activity.addressList.get(position));
      this.activity.startActivityForResult(intent, 555);
    }

  }
}
