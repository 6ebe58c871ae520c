/*
 * Routes a debounced tap on the address-selection row to the activity's clickSelectAddress
 * handler; the binding attaches it to the place_select_address layout.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    SelectAddressClickListener(PlaceOrderActivity_ViewBinding binding,
                               PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickSelectAddress();
    }
}
