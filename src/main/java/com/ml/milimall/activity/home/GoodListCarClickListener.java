/*
 * Receives cart-icon taps from SuperMarketAdapter rows and routes each one to the CartPresenter,
 * using that row's goods_id.
 */
package com.ml.milimall.activity.home;

import com.ml.milimall.adapter.SuperMarketAdapter;
import com.ml.milimall.presenter.CartPresenter;

class GoodListCarClickListener implements SuperMarketAdapter.ClickCarItemListener {
    final GoodListActivity activity;

    GoodListCarClickListener(GoodListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickCarImg(int position, int isOpen) {
        // When isOpen is 1, the goods spec for the item is requested; any other value submits a
        // replenishment request instead. The goods_id is read from the map at goodsList[position].
        if (isOpen == 1) {
            ((CartPresenter) activity.presenter).getGoodsSpec(activity.goodsList.get(position).get("goods_id"));
        } else {
            ((CartPresenter) activity.presenter).submitReplenishment(activity.goodsList.get(position).get("goods_id"));
        }
    }
}
