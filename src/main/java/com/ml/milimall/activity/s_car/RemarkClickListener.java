/*
 * Routes a debounced tap on the remark row to the activity's clickRemark handler; the binding
 * attaches it to place_remark_rl, not to the remark text view.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemarkClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    RemarkClickListener(PlaceOrderActivity_ViewBinding binding,
                        PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickRemark();
    }
}
