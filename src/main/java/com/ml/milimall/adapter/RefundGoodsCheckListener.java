/*
 * Flips a refund goods item's check flag and writes it back at the holder's current adapter
 * position. It then broadcasts an intent with no extras on the replacement-apply action, so any
 * receiver registered for it is told of the change.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsList;

class RefundGoodsCheckListener implements View.OnClickListener{

    final RefundGoodsAdapter adapter;
    final OrderGoodsList goods;
    final BaseViewHolder holder;

    RefundGoodsCheckListener(RefundGoodsAdapter adapter, OrderGoodsList goods, BaseViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        goods.setCheck(!goods.isCheck());
        adapter.mData.set(holder.getAdapterPosition(),goods);

        Intent intent = new Intent("com.ml.milimall.fragment.ReplacementApplyActivity");
        adapter.mContext.sendBroadcast(intent);

    }
}
