/*
 * Routes a debounced tap on the goods RecyclerView to the activity's clickGoodsList handler; the
 * goods row listener calls that same handler, so both views open the same goods list.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsListClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    GoodsListClickListener(PlaceOrderActivity_ViewBinding binding,
                           PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickGoodsList();
    }
}
