/*
 * Toggles the open flag of one OrderGoodsRoot, stores it back into the adapter's data at the
 * holder's current adapter position, and refreshes the whole list so every row rebinds.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsRoot;

class OrderGoodsExpandListener implements View.OnClickListener {

    final OrderProcessAdapter adapter;
    final OrderGoodsRoot root;
    final BaseViewHolder holder;

    OrderGoodsExpandListener(OrderProcessAdapter adapter, OrderGoodsRoot root, BaseViewHolder holder) {
        this.adapter = adapter;
        this.root = root;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        if (root.isOpen()) {
            root.setOpen(false);
        } else
            root.setOpen(true);
        // The position is read at click time rather than bind time, so it still matches the row if
        // rows have moved since binding.
        adapter.mData.set(holder.getAdapterPosition(), root);
        adapter.notifyDataSetChanged();
    }
}
