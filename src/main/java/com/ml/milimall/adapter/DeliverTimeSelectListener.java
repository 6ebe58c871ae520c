/*
 * Records a tapped delivery time slot by storing this child adapter's group index and the tapped
 * row index. It pushes both indexes up to the parent adapter, which then redraws every group so
 * only one slot looks selected.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Inner timetable-select click listener.
 */
class DeliverTimeSelectListener implements View.OnClickListener {
    final DeliverTimeChildAdapter adapter;
    final BaseViewHolder holder;

    DeliverTimeSelectListener(DeliverTimeChildAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.select_index = adapter.position;
        adapter.select_item = holder.getAdapterPosition();
        adapter.parent.setSelect_index(adapter.select_index);
        adapter.parent.setSelect_item(adapter.select_item);
        // A full redraw of the parent is needed because the slot selected before may sit in a
        // different group's child list.
        adapter.parent.notifyDataSetChanged();
    }
}
