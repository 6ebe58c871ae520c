/*
 * Flips an order root's open flag in the refund list and stores it back at the holder's current
 * position. It then calls notifyDataSetChanged so every visible row rebinds in its expanded or
 * collapsed state.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsRoot;

class RefundRootToggleListener implements View.OnClickListener{
    final RefundRootAdapter adapter;
    final OrderGoodsRoot root;
    final BaseViewHolder holder;

    RefundRootToggleListener(RefundRootAdapter adapter, OrderGoodsRoot root, BaseViewHolder holder) {
        this.adapter = adapter;
        this.root = root;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        root.setOpen(!root.isOpen());
        adapter.mData.set(holder.getAdapterPosition(),root);
        adapter.notifyDataSetChanged();
    }
}
