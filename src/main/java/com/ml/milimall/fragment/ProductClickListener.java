/*
 * Opens ProductActivity for the tapped hot-goods item, passing that item's goods_id as an extra.
 */
package com.ml.milimall.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.activity.home.ProductActivity;

class ProductClickListener implements BaseQuickAdapter.OnItemClickListener {
    final Fragment1 owner;

    ProductClickListener(Fragment1 fragment1) {
        this.owner = fragment1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(owner.activity, ProductActivity.class);
        // The position indexes owner.hotGoodsList, so that list must hold the adapter's items in
        // the same order.
        intent.putExtra("goods_id", owner.hotGoodsList.get(position).get("goods_id"));
        owner.startActivity(intent);
    }
}
