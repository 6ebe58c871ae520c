/*
 * Opens the goods dialog when an item in the order's goods list is tapped, using the activity's
 * order data, its presenter and the tag on the goods-count view.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.presenter.CartOrderPresenter;

class GoodsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PlaceOrderActivity activity;

    GoodsItemClickListener(PlaceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //展示商品弹窗
        if (activity.orderData != null) {
            // Concatenating with an empty string turns a missing tag into the text "null" rather
            // than a null reference.
            String typ = activity.placeGoodsListCount.getTag() + "";
            ((CartOrderPresenter) activity.presenter)
                    .showGoodsDialog(activity.context, typ, activity.orderData.getShow());
        }
    }
}
