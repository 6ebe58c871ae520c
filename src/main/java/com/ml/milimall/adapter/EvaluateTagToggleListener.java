/*
 * Toggles a review tag between selected and unselected by flipping its "isCheck" entry and
 * redrawing the list.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

/**
 * Inner tag-toggle click listener.
 */
class EvaluateTagToggleListener implements View.OnClickListener {
    final EvaluateTagAdapter adapter;
    final Map map;
    final BaseViewHolder holder;

    EvaluateTagToggleListener(EvaluateTagAdapter adapter, Map map, BaseViewHolder holder) {
        this.adapter = adapter;
        this.map = map;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String ischeck = (String) map.get("isCheck");
        // Only "1" counts as checked, so any other value turns into "1". A missing "isCheck" entry
        // makes equals throw on null.
        if (ischeck.equals("1")) {
            map.put("isCheck", "0");
        } else {
            map.put("isCheck", "1");
        }
        // Writes the same map back at the holder's current index, then redraws every tag.
        adapter.mData.set(holder.getAdapterPosition(), map);
        adapter.notifyDataSetChanged();
    }
}
