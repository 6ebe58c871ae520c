/*
 * Deletes the image entry at the clicked row's current position. If the list then no longer ends
 * with an empty entry, it appends one, and finally it refreshes the whole list.
 */
package com.ml.milimall.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

class PicDeleteListener implements View.OnClickListener {

    final PicSelectAdapter adapter;
    final BaseViewHolder holder;

    PicDeleteListener(PicSelectAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.mData.remove(holder.getAdapterPosition());
        // Example: ["a","b","c"] with "b" deleted becomes ["a","c"], which ends non-empty, so ""
        // is added. ["a","b",""] with "a" deleted becomes ["b",""] and nothing is added.
        if (!TextUtils.isEmpty(adapter.mData.get(adapter.mData.size() - 1))) {
            adapter.mData.add("");
        }
        adapter.notifyDataSetChanged();
    }
}
