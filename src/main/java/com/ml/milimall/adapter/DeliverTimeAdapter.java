/*
 * Outer list of delivery days, each row holding a three-column grid of time slots built from its
 * sub_list. The selection is two indices kept here: select_index picks the day row and select_item
 * picks the slot within it. Every bind copies both into a new DeliverTimeChildAdapter, together
 * with the row's position and this parent.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.PlaceTimeData;

import java.util.List;

public class DeliverTimeAdapter extends BaseQuickAdapter<PlaceTimeData, BaseViewHolder> {

    /**
     * Both indices start at 0, so the first slot of the first day shows as selected until changed.
     * For example, select_index 1 with select_item 2 highlights the third slot of the second day.
     */
    private int select_index = 0;
    private int select_item = 0;

    public DeliverTimeAdapter(List<PlaceTimeData> data) {
        super(R.layout.item_deliver_time_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceTimeData item) {
        TextView date = helper.getView(R.id.item_date_tv);
        RecyclerView list = helper.getView(R.id.item_list_rv);

        date.setVisibility(View.GONE);
        date.setText(item.getTitle());
        list.setLayoutManager(new GridLayoutManager(mContext, 3));
        DeliverTimeChildAdapter c_a = new DeliverTimeChildAdapter(item.getSub_list(), helper.getAdapterPosition(), this);
        c_a.setSelect_index(select_index);
        c_a.setSelect_item(select_item);
        list.setAdapter(c_a);
    }

    public int getSelect_index() {
        return select_index;
    }

    public int getSelect_item() {
        return select_item;
    }

    /**
     * The setters only store values; the grids show the change after notifyDataSetChanged rebinds
     * rows and rebuilds the child adapters.
     */
    public void setSelect_index(int select_index) {
        this.select_index = select_index;
    }

    public void setSelect_item(int select_item) {
        this.select_item = select_item;
    }
}
