/*
 * Opens the product detail page for the tapped row. The row's goods_id goes under the extra key
 * ProductActivity reads, and the page is started for a result with request code 555.
 */
package com.ml.milimall.activity.home;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

class SupermarketItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final SupermarketActivity activity;

  SupermarketItemClickListener(SupermarketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(activity.context, ProductActivity.class);
    intent.putExtra("goods_id", (String)((Map)activity.goodsList.get(position)).get("goods_id"));
    activity.startActivityForResult(intent, 555);
  }
}
