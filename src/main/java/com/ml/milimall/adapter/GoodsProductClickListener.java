/*
 * Opens ProductActivity for the clicked cart item. The item's goods_id goes in as the extra, and
 * the activity is started from the adapter's context.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.entity.ShoppingCarGoods;

class GoodsProductClickListener implements View.OnClickListener {
    final ShoppingCarGoodsAdapter adapter;
    final ShoppingCarGoods goods;

    GoodsProductClickListener(ShoppingCarGoodsAdapter adapter, ShoppingCarGoods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, ProductActivity.class);
        intent.putExtra("goods_id", goods.getGoods_id());
        adapter.mContext.startActivity(intent);
    }
}
