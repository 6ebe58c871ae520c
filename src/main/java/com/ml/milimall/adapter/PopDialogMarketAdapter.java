/*
 * Popup list of cart roots: each ShoppingCarRoot row holds its own RecyclerView, filled by a
 * PopDialogGoodsAdapter over that root's sub_cart_list.
 */
package com.ml.milimall.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarRoot;

import java.util.List;

public class PopDialogMarketAdapter extends BaseQuickAdapter<ShoppingCarRoot,BaseViewHolder>{

    public PopDialogMarketAdapter(List<ShoppingCarRoot> data) {
        super(R.layout.item_pop_market_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarRoot item) {
        RecyclerView listRv = helper.getView(R.id.list_rv);
        // Both the layout manager and the nested adapter are rebuilt on each bind, so a recycled
        // row shows the current root's list.
        listRv.setLayoutManager(new LinearLayoutManager(mContext));
        listRv.setAdapter(new PopDialogGoodsAdapter(item.getSub_cart_list()));

    }
}
