/*
 * Routes a tap on a list item's cart icon to the search screen's GoodsPresenter, using the
 * goods_id taken from the tapped row of the activity's goodsList.
 */
package com.ml.milimall.activity.home;

import com.ml.milimall.adapter.SuperMarketAdapter;
import com.ml.milimall.presenter.GoodsPresenter;

class CarImgClickListener implements SuperMarketAdapter.ClickCarItemListener {
  final SearchActivity activity;

  CarImgClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void clickCarImg(int position, int type) {
    // Type 1 asks for the goods' spec options. Any other type value submits a replenishment
    // request for the same goods_id.
    if (type == 1) {
      ((GoodsPresenter) activity.presenter).getGoodsSpec(activity.goodsList.get(position).get("goods_id"));
    } else {
      ((GoodsPresenter) activity.presenter).submitReplenishment(activity.goodsList.get(position).get("goods_id"));
    }
  }
}
