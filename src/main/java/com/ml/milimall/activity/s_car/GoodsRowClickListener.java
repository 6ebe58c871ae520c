/*
 * Routes a debounced tap on the place_goods_rl row to clickGoodsList, the same handler the
 * RecyclerView listener uses, so tapping either the row or the list behaves identically.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsRowClickListener extends DebouncingOnClickListener {
    final PlaceOrderActivity_ViewBinding binding;
    final PlaceOrderActivity activity;

    GoodsRowClickListener(PlaceOrderActivity_ViewBinding binding,
                          PlaceOrderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.clickGoodsList();
    }
}
