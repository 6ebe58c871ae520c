/*
 * Opens the add-address screen in edit mode when a row's edit child view is tapped, passing that
 * row's map as "data" and waiting for a result under request code 555.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.R;

import java.io.Serializable;

class AddressEditClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final BillAddressActivity activity;


    AddressEditClickListener(BillAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int n) {
        // Taps on other child views of the row fall through with no action.
        if (view.getId() == R.id.item_address_edit) {
            Intent intent = new Intent(activity.context, BillAddAddressActivity.class);
            // The entry is cast to Serializable so it can travel in the Intent; an entry that is
            // not serializable makes this cast throw ClassCastException.
            intent.putExtra("data", (Serializable) activity.addressList.get(n));
            activity.startActivityForResult(intent, 555);
        }
    }
}
