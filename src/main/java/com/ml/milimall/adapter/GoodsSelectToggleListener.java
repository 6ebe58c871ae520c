/*
 * Flips a cart item's check flag when it is clicked. It stores the item back at the row's current
 * adapter position and sends an extra-free broadcast under the cart action string.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarGoods;

class GoodsSelectToggleListener implements View.OnClickListener {
    final ShoppingCarGoodsAdapter adapter;
    final ShoppingCarGoods goods;
    final BaseViewHolder holder;

    GoodsSelectToggleListener(ShoppingCarGoodsAdapter adapter, ShoppingCarGoods goods, BaseViewHolder holder) {
        this.adapter = adapter;
        this.goods = goods;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        goods.setCheck(!goods.isCheck());
        // Replacing the entry in mData does not notify the adapter, so the list does not redraw
        // here.
        adapter.mData.set(holder.getAdapterPosition(), goods);
        Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
        adapter.mContext.sendBroadcast(intent);
    }
}
