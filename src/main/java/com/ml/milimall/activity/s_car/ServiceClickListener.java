/*
 * Routes a debounced tap on the service text view to the activity's clickService handler; the
 * binding attaches it to the view with id pace_service_tv.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    ServiceClickListener(PlaceOrderActivity_ViewBinding binding,
                         PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickService();
    }
}
