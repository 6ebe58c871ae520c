/*
 * Reports a tap on a supermarket row's cart image to the adapter's clickListener with the row's
 * current index and kind 1, or does nothing if no listener is set.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Inner car item click listener.
 */
class SuperMarketCarImgOneListener implements View.OnClickListener {
    final SuperMarketAdapter adapter;
    final BaseViewHolder holder;

    SuperMarketCarImgOneListener(SuperMarketAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.clickCarImg(holder.getAdapterPosition(), 1);
        }
    }
}
