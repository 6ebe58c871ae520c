/*
 * On click, opens CommentListActivity with goods_id set to the order_goods_id of the first goods
 * item in the order activity's goodsList.
 */
package com.ml.milimall.activity.order;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.home.CommentListActivity;
import com.ml.milimall.entity.OrderGoodsList;
import com.ml.milimall.entity.OrderGoodsMarket;
import com.ml.milimall.entity.OrderGoodsRoot;

class OrderCommentClickListener implements View.OnClickListener {
    final OrderProcessActivity activity;

    OrderCommentClickListener(OrderProcessActivity orderProcessActivity) {
        this.activity = orderProcessActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.goodsList != null) {
            Intent intent = new Intent(this.activity.context, CommentListActivity.class);
            // Walks goodsList[0], then its sub cart list[0], then that entry's goods list[0]; only
            // goodsList itself is null-checked, so each level must hold at least one element or
            // get(0) throws.
            intent.putExtra("goods_id", ((OrderGoodsList) ((OrderGoodsMarket) ((OrderGoodsRoot) this.activity.goodsList.get(0)).getSub_cart_list().get(0)).getGoods_list().get(0)).getOrder_goods_id());
            this.activity.startActivity(intent);
        }
    }
}
