/*
 * Adapter that inflates item_pop_goods_layout for each ShoppingCarMarket in its list;
 * PopDialogMarketAdapter builds one per root row from that root's sub_cart_list.
 */
package com.ml.milimall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.R;
import com.ml.milimall.entity.ShoppingCarMarket;

import java.util.List;

public class PopDialogGoodsAdapter extends BaseQuickAdapter<ShoppingCarMarket,BaseViewHolder>{

    public PopDialogGoodsAdapter(List<ShoppingCarMarket> data) {
        super(R.layout.item_pop_goods_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarMarket item) {

    }

}
