/*
 * Expands or collapses a history order's item list when its header is tapped. It flips showList,
 * writes the order back at the holder's current index, and redraws every row.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderData;

/**
 * Inner item-head toggle listener.
 */
class HistoryOrderToggleListener implements View.OnClickListener {
    final HistoryOrderAdapter adapter;
    final OrderData data;
    final BaseViewHolder holder;

    HistoryOrderToggleListener(HistoryOrderAdapter adapter, OrderData data, BaseViewHolder holder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        data.setShowList(!data.isShowList());
        adapter.mData.set(holder.getAdapterPosition(), data);
        adapter.notifyDataSetChanged();
    }
}
