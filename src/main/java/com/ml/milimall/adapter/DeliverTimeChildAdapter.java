/*
 * Grid of time slots for one day row, where each slot is a list of strings whose first element is
 * shown as its label. A slot is highlighted only when the selected day index equals this grid's
 * position and the selected slot index equals the cell's adapter position. Taps go to
 * DeliverTimeSelectListener, built with this adapter and the holder.
 */
package com.ml.milimall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;

import java.util.List;

public class DeliverTimeChildAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    /**
     * Index of the owning day row in the outer list, fixed when the parent binds that row.
     */
    int position;
    int select_index = 0;
    int select_item = 0;
    DeliverTimeAdapter parent;

    public DeliverTimeChildAdapter(List<List<String>> data, int position, DeliverTimeAdapter adapter) {
        super(R.layout.item_deliver_time_child_layout, data);
        this.position = position;
        this.parent = adapter;
    }

    public int getSelect_index() {
        return select_index;
    }

    public int getSelect_item() {
        return select_item;
    }

    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }

    public void setSelect_item(int select_item) {
        this.select_item = select_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        TextView am = helper.getView(R.id.item_am_tv);
        am.setText(item.get(0));

        if (select_index == position && select_item == helper.getAdapterPosition()) {
            am.setBackgroundResource(R.mipmap.ic_time_choose);
        } else {
            // Clearing the background removes the highlight from recycled cells that last showed
            // it.
            am.setBackground(null);
        }

        am.setOnClickListener(new DeliverTimeSelectListener(this, helper));
    }
}
