/*
 * Opens OrderProcessActivity when a row in ExchangeRefundFragment's list is tapped. It passes that
 * row's order_id value as the "order_id" extra.
 */
package com.ml.milimall.fragment;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ml.milimall.activity.order.OrderProcessActivity;

class OrderItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final ExchangeRefundFragment fragment;

  OrderItemClickListener(ExchangeRefundFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The fragment's activity is the launch context, so the fragment must still be attached when a
    // row is tapped.
    Intent intent = new Intent(fragment.activity, OrderProcessActivity.class);
    intent.putExtra("order_id", fragment.dataList.get(position).get("order_id"));
    fragment.startActivity(intent);
  }
}
