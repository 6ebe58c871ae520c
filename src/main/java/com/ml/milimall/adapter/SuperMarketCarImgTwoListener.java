/*
 * Reports a tap on a supermarket row's second cart image to the adapter's clickListener with the
 * row's current index and kind 2. It is skipped when no listener is set.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Inner cart item (type 2) click listener.
 */
class SuperMarketCarImgTwoListener implements View.OnClickListener {
    final SuperMarketAdapter adapter;
    final BaseViewHolder holder;

    SuperMarketCarImgTwoListener(SuperMarketAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickCarImg(holder.getAdapterPosition(),2);
        }
    }
}
