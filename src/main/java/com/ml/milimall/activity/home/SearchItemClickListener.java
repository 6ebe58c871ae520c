/*
 * Opens ProductActivity for a tapped search result, passing that row's goods_id as the "goods_id"
 * extra.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final SearchActivity activity;

  SearchItemClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(activity.context, ProductActivity.class);
    intent.putExtra("goods_id", activity.goodsList.get(position).get("goods_id"));
    // Started with request code 555, so the product screen's result returns to the search
    // activity.
    activity.startActivityForResult(intent, 555);
  }
}
