/*
 * A tap on a shop's checkbox in the cart flips its checked state and passes the new state to
 * setMarketCheck. It then stores the shop back at its row and broadcasts the
 * "com.ml.milimall.fragment.Fragment2" action so registered receivers learn the selection changed.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarMarket;

/**
 * Inner check-toggle click listener.
 */
class ShoppingCarMarketCheckListener implements View.OnClickListener {
    final ShoppingCarMarketAdapter adapter;
    final ShoppingCarMarket market;
    final BaseViewHolder holder;

    ShoppingCarMarketCheckListener(ShoppingCarMarketAdapter adapter, ShoppingCarMarket market, BaseViewHolder holder) {
        this.adapter = adapter;
        this.market = market;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        market.setCheck(!market.isCheck());
        adapter.setMarketCheck(market, holder.getAdapterPosition(), market.isCheck());
        // No redraw is requested here; this listener only sends the broadcast.
        adapter.mData.set(holder.getAdapterPosition(), market);
        Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
        adapter.mContext.sendBroadcast(intent);
    }
}
