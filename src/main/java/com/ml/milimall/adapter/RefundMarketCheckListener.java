/*
 * Flips a store group's check flag in the refund list. RefundAdapter.setMarketChecked then
 * receives the group, the holder's position and the new state. The group is stored back into the
 * data, and an intent with no extras is broadcast on the replacement-apply action.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsMarket;

class RefundMarketCheckListener implements View.OnClickListener{

    final RefundAdapter adapter;
    final OrderGoodsMarket market;
    final BaseViewHolder holder;

    RefundMarketCheckListener(RefundAdapter adapter, OrderGoodsMarket market, BaseViewHolder holder) {
        this.adapter = adapter;
        this.market = market;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        market.setCheck(!market.isCheck());
        // setMarketChecked runs before the group is written back into mData, the reverse of the
        // order used in RefundRootCheckListener.
        adapter.setMarketChecked(market,holder.getAdapterPosition(),market.isCheck());
        adapter.mData.set(holder.getAdapterPosition(),market);

        Intent intent = new Intent("com.ml.milimall.fragment.ReplacementApplyActivity");
        adapter.mContext.sendBroadcast(intent);
    }
}
