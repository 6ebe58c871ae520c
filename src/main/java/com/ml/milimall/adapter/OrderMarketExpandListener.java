/*
 * Toggles the open flag of one OrderGoodsMarket, writes it into the adapter's data at the holder's
 * current adapter position, and refreshes the whole list so every row rebinds.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsMarket;

class OrderMarketExpandListener implements View.OnClickListener {

    final OrderProcessMarketAdapter adapter;
    final OrderGoodsMarket market;
    final BaseViewHolder holder;

    OrderMarketExpandListener(OrderProcessMarketAdapter adapter, OrderGoodsMarket market, BaseViewHolder holder) {
        this.adapter = adapter;
        this.market = market;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        if (market.isOpen()) {
            market.setOpen(false);
        } else
            market.setOpen(true);
        // The position is read when clicked, not when bound, so it follows the row's current place
        // in the list.
        adapter.mData.set(holder.getAdapterPosition(), market);
        adapter.notifyDataSetChanged();
    }
}
