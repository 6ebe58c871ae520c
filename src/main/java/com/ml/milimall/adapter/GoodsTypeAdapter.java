/*
 * Renders each specification group as a heading and a nested list of its spec tags, laid out in a
 * flow. Every bind builds a fresh GoodsTagAdapter for the group and passes it the listener held
 * here. setSelectItem must therefore be called before rows bind for the nested tags to receive it.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpecData;
import com.ml.milimall.view.FlowLayoutManager;

import java.util.List;

/**
 * 商品规格
 * */

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsSpecData, BaseViewHolder> {

    GoodsTagAdapter.SelectItemListener selectListener;

    public GoodsTypeAdapter(List<GoodsSpecData> data) {
        super(R.layout.item_shopping_car_tag_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecData item) {

        TextView tv_item = helper.getView(R.id.item_tag);
        RecyclerView rv_list = helper.getView(R.id.list_rv);

        tv_item.setText(R.string.text_specification);
        rv_list.setLayoutManager(new FlowLayoutManager(mContext, false));

        // Because a new nested adapter is built on each bind, tag selection persists only through
        // the GoodsSpecList objects themselves.
        GoodsTagAdapter adapter = new GoodsTagAdapter(item.getGoodsSpecLists());
        adapter.setSelectItem(selectListener);
        rv_list.setAdapter(adapter);
    }

    public GoodsTagAdapter.SelectItemListener getSelectItem() {
        return selectListener;
    }

    public void setSelectItem(GoodsTagAdapter.SelectItemListener selectItem) {
        this.selectListener = selectItem;
    }
}
