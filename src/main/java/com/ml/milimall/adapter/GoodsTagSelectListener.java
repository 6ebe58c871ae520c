/*
 * Makes goods spec selection single-choice. A tap on an in-stock spec clears the check on every
 * spec, checks the tapped one, reports it to selectListener, and redraws.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.GoodsSpecList;
import com.ml.milimall.utils.LogUtils;

/**
 * Inner spec-select click listener.
 */
class GoodsTagSelectListener implements View.OnClickListener {
    final GoodsTagAdapter adapter;
    final GoodsSpecList spec;
    final BaseViewHolder holder;

    GoodsTagSelectListener(GoodsTagAdapter adapter, GoodsSpecList spec, BaseViewHolder holder) {
        this.adapter = adapter;
        this.spec = spec;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        LogUtils.e("tag", "------------------------->" + spec.getStock());
        // A spec with zero stock cannot be selected, so the tap is ignored and the current
        // selection stays.
        if (spec.getStock() != 0) {
            // Clears every spec first so that at most one spec stays checked after the tap.
            for (int i = 0; i < adapter.mData.size(); i++) {
                GoodsSpecList goodsSpecList = adapter.mData.get(i);
                goodsSpecList.setCheck(false);
                adapter.mData.set(i, goodsSpecList);
            }
            spec.setCheck(true);
            adapter.mData.set(holder.getAdapterPosition(), spec);
            //监听回调，当前选择
            if (adapter.selectListener!=null){
                // The listener is told about the selection before the redraw, and a null listener
                // is skipped.
                adapter.selectListener.onSelectItem(spec);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
