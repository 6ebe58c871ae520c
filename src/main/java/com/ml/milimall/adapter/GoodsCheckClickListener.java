/*
 * Click handler for one cart goods row: it flips the goods item's check flag, stores the item back
 * in the adapter's data at the row's current position, then sends a broadcast with the shared
 * action string and no extras.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarGoods;

class GoodsCheckClickListener implements View.OnClickListener {
    final BaseViewHolder holder;
    final ShoppingCarGoods goods;
    final ShoppingCarGoodsAdapter adapter;

    GoodsCheckClickListener(ShoppingCarGoodsAdapter adapter, ShoppingCarGoods goods, BaseViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        goods.setCheck(!goods.isCheck());
        adapter.mData.set(holder.getAdapterPosition(), goods);
        Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
        adapter.mContext.sendBroadcast(intent);
    }
}
