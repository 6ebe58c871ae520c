/*
 * Routes a debounced tap on the order-codes view to the activity's clickCodes handler; the binding
 * attaches it to place_codes_tv, and repeat taps in quick succession are dropped.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodesClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    CodesClickListener(PlaceOrderActivity_ViewBinding binding,
                       PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickCodes();
    }
}
