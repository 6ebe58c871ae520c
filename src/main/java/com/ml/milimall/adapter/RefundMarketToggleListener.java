/*
 * Expands or collapses a store group in the refund list. It flips the group's open flag and stores
 * it back at the holder's position. It then calls notifyDataSetChanged so every visible row
 * rebinds with the new open state.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsMarket;

class RefundMarketToggleListener implements View.OnClickListener{

    final RefundAdapter adapter;
    final OrderGoodsMarket market;
    final BaseViewHolder holder;

    RefundMarketToggleListener(RefundAdapter adapter, OrderGoodsMarket market, BaseViewHolder holder) {
        this.adapter = adapter;
        this.market = market;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        market.setOpen(!market.isOpen());
        adapter.mData.set(holder.getAdapterPosition(),market);
        adapter.notifyDataSetChanged();
    }
}
