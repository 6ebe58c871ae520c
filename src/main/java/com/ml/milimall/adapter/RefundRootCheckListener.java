/*
 * Flips an order root's check flag in the refund list and writes it back at the holder's position.
 * It then passes the root, position and new state to RefundRootAdapter.setRootChecked. Finally it
 * broadcasts an intent with no extras on the replacement-apply action.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderGoodsRoot;

class RefundRootCheckListener implements View.OnClickListener{
    final RefundRootAdapter adapter;
    final OrderGoodsRoot root;
    final BaseViewHolder holder;

    RefundRootCheckListener(RefundRootAdapter adapter, OrderGoodsRoot root, BaseViewHolder holder) {
        this.adapter = adapter;
        this.root = root;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        root.setCheck(!root.isCheck());
        adapter.mData.set(holder.getAdapterPosition(),root);
        adapter.setRootChecked(root, holder.getAdapterPosition(), root.isCheck());

        Intent intent = new Intent("com.ml.milimall.fragment.ReplacementApplyActivity");
        adapter.mContext.sendBroadcast(intent);
    }
}
