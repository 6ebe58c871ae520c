/*
 * Routes a debounced tap on the delivery-time row to the activity's clickDeliverTime handler; the
 * binding attaches it to place_deliver_time_rl, so rapid double taps open the handler once.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeliverTimeClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    DeliverTimeClickListener(PlaceOrderActivity_ViewBinding binding,
                             PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickDeliverTime();
    }
}
