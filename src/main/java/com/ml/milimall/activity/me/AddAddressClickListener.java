/*
 * Forwards a debounced click on the billing address list to clickAddBtn, so a burst of rapid taps
 * makes one call.
 */
package com.ml.milimall.activity.me;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddAddressClickListener extends DebouncingOnClickListener {

    final BillAddressActivity_ViewBinding binding;
    final BillAddressActivity activity;

    AddAddressClickListener(BillAddressActivity_ViewBinding viewBinding, BillAddressActivity target) {
        binding = viewBinding;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        // Every view bound to this listener triggers the same add action.
        activity.clickAddBtn();
    }
}
