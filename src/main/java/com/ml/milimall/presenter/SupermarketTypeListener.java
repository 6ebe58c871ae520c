/*
 * Reacts when a group is chosen in the market category dialog. It fills the shared RecyclerView
 * with that group's sub_grade entries through a new SupermarketTypeChildAdapter. Item taps on that
 * list go to MarketChildClickListener, which receives this object so it can reach the dialog, the
 * Dialog and the group index.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.adapter.SupermarketTypeAdapter;
import com.ml.milimall.adapter.SupermarketTypeChildAdapter;
import com.ml.milimall.entity.MarketClassChild;

class SupermarketTypeListener implements SupermarketTypeAdapter.SelectIndexListener {

    final MarketListDialog presenter;
    final RecyclerView recyclerView;
    final Dialog dialog;

    SupermarketTypeListener(MarketListDialog presenter, RecyclerView recyclerView, Dialog dialog) {
        this.presenter = presenter;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public void onSelectIndex(int groupIndex, int childIndex) {
        //刷新子父数据
        BaseQuickAdapter<MarketClassChild, BaseViewHolder> typeAdapter = new SupermarketTypeChildAdapter(presenter.marketList.get(groupIndex).getSub_grade());
        // Each group selection replaces the previous child adapter; groupIndex must be a valid
        // index into marketList, or get throws.
        recyclerView.setAdapter(typeAdapter);
        // The listener is created with this object and groupIndex, so a later child tap resolves
        // against the group chosen here.
        typeAdapter.setOnItemClickListener(new MarketChildClickListener(this, groupIndex));
    }

}
