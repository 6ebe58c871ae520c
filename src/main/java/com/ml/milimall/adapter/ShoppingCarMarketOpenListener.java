/*
 * Flips a cart shop's expanded state when tapped, stores it back at its current row and redraws
 * the list.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarMarket;

/**
 * Inner open/close click listener.
 */
class ShoppingCarMarketOpenListener implements View.OnClickListener {
    final ShoppingCarMarketAdapter adapter;
    final ShoppingCarMarket market;
    final BaseViewHolder holder;

    ShoppingCarMarketOpenListener(ShoppingCarMarketAdapter adapter, ShoppingCarMarket market, BaseViewHolder holder) {
        this.adapter = adapter;
        this.market = market;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //设置这个分类展开状态
        market.setOpen(!market.isOpen());
        adapter.mData.set(holder.getAdapterPosition(), market);
        adapter.notifyDataSetChanged();
    }
}
