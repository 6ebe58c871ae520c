/*
 * Expands or collapses a cart root by flipping its open flag and storing it back at the holder's
 * current position. It then calls notifyDataSetChanged so the whole cart list rebinds with the new
 * state.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.ShoppingCarRoot;

class ShoppingCarRootToggleListener implements View.OnClickListener{
    final ShoppingCarAdapter adapter;
    final ShoppingCarRoot root;
    final BaseViewHolder holder;

    ShoppingCarRootToggleListener(ShoppingCarAdapter adapter, ShoppingCarRoot root, BaseViewHolder holder) {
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
