/*
 * Routes a debounced tap on the place-order button to the activity's clickPlacePay handler, so a
 * quick double tap on the pay button triggers it only once.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlacePayClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    PlacePayClickListener(PlaceOrderActivity_ViewBinding binding,
                          PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickPlacePay();
    }
}
