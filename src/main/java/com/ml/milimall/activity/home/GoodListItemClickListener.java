/*
 * Opens the product screen for a tapped goods row.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class GoodListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GoodListActivity activity;

    GoodListItemClickListener(GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(activity.context, ProductActivity.class);
        // The goods_id comes from the map at goodsList[position]. ProductActivity is started for a
        // result with request code 555, so its return arrives in GoodListActivity's
        // onActivityResult with that code.
        intent.putExtra("goods_id", activity.goodsList.get(position).get("goods_id"));
        activity.startActivityForResult(intent, 555);
    }
}
