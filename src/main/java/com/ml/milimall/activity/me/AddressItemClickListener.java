/*
 * In selection mode, a row tap checks that row, records it as the selected address, redraws the
 * list and, 300 ms later, returns it to the caller through DelayedResultRunnable.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class AddressItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final BillAddressActivity activity;

    AddressItemClickListener(BillAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int n) {
        // Outside selection mode, row taps do nothing.
        if (activity.isSelect) {
            activity.adapter.setCheckIndex(n);
            activity.selectedAddress = activity.addressList.get(n);
            activity.adapter.notifyDataSetChanged();
            // The delay leaves the new check mark on screen briefly before the activity finishes.
            view.postDelayed(new DelayedResultRunnable(this, n), 300);
        }
    }
}
