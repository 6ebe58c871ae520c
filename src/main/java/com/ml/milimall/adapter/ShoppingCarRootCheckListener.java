/*
 * Flips a cart root's check flag, writes it back at the holder's position and passes the new state
 * to ShoppingCarAdapter.setRootChecked. It then broadcasts on the same action
 * GoodsStockIncrementListener uses, but without the count and cart_id extras.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarRoot;

class ShoppingCarRootCheckListener implements View.OnClickListener{
    final ShoppingCarAdapter adapter;
    final ShoppingCarRoot root;
    final BaseViewHolder holder;

    ShoppingCarRootCheckListener(ShoppingCarAdapter adapter, ShoppingCarRoot root, BaseViewHolder holder) {
        this.adapter = adapter;
        this.root = root;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        root.setCheck(!root.isCheck());
        adapter.mData.set(holder.getAdapterPosition(),root);
        adapter.setRootChecked(root, holder.getAdapterPosition(), root.isCheck());

        Intent intent = new Intent("com.ml.milimall.fragment.Fragment2");
        adapter.mContext.sendBroadcast(intent);
    }
}
