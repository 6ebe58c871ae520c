/*
 * Expands or collapses one market group in the cart when its arrow is clicked. It flips the
 * group's open flag, stores it back at the row's adapter position, and refreshes every row so that
 * convert reapplies the visibility and rotation.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarMarket;

class MarketOpenToggleListener implements View.OnClickListener {
    final ShoppingCarMarketAdapter adapter;
    final ShoppingCarMarket market;
    final BaseViewHolder holder;

    MarketOpenToggleListener(ShoppingCarMarketAdapter adapter, ShoppingCarMarket market, BaseViewHolder holder) {
        this.adapter = adapter;
        this.market = market;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        market.setOpen(!market.isOpen());
        adapter.mData.set(holder.getAdapterPosition(), market);
        adapter.notifyDataSetChanged();
    }
}
