/*
 * Handles taps on a supermarket row's cart icon. For a logged-in user, type 1 fetches the item's
 * spec options and any other type requests a restock notice, both using that row's goods_id.
 */
package com.ml.milimall.activity.home;

import com.ml.milimall.adapter.SuperMarketAdapter;

import java.util.Map;

class SupermarketCarClickListener implements SuperMarketAdapter.ClickCarItemListener {
  final SupermarketActivity activity;

  SupermarketCarClickListener(SupermarketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void clickCarImg(int position, int type) {
    if (activity.isLogin()) {
      if (type == 1) {
        // Rows are maps read by position, so position must index the activity's current goodsList.
        activity.presenter.getGoodsSpec((String)((Map)activity.goodsList.get(position)).get("goods_id"));
      } else {
        activity.presenter.submitReplenishment((String)((Map)activity.goodsList.get(position)).get("goods_id"));
      }
    }

  }
}
