/*
 * Opens the screen that a tapped notification refers to. The order link takes priority: a
 * non-empty order_id other than "0" opens OrderProcessActivity. Failing that, a non-empty
 * mail_goods_id other than "0" opens ProductActivity as goods_id. For example, order_id "0" with
 * mail_goods_id "17" opens the product screen for "17". If both are empty or "0", the tap does
 * nothing.
 */
package com.ml.milimall.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;

import java.util.Map;

class NotifyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final NotifyActivity activity;

  NotifyItemClickListener(NotifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    String orderId = (String)((Map)this.activity.items.get(position)).get("order_id");
    if (!TextUtils.isEmpty(orderId) && !"0".equals(orderId)) {
      Intent intent = new Intent(this.activity.context, OrderProcessActivity.class);
      intent.putExtra("order_id", orderId);
      this.activity.startActivity(intent);
    } else {
      String mailGoodsId = (String)((Map)this.activity.items.get(position)).get("mail_goods_id");
      if (!TextUtils.isEmpty(mailGoodsId) && !"0".equals(mailGoodsId)) {
        Intent intent = new Intent(this.activity.context, ProductActivity.class);
        intent.putExtra("goods_id", mailGoodsId);
        this.activity.startActivity(intent);
      }

    }
  }
}
