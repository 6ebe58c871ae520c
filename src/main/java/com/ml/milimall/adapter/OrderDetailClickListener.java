/*
 * Opens the order progress screen for the clicked order, passing its id as the order_id extra and
 * starting it from the fragment's activity with a request code so the result returns to that
 * activity.
 */
package com.ml.milimall.adapter;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.order.OrderProcessActivity;
import com.ml.milimall.entity.OrderData;

class OrderDetailClickListener implements View.OnClickListener{
	final OrderChildAdapter adapter;
	final OrderData data;
	
	OrderDetailClickListener(OrderChildAdapter adapter, OrderData data) {
		this.adapter = adapter;
		this.data = data;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), OrderProcessActivity.class);
		intent.putExtra("order_id", data.getOrder_id());
		adapter.fragment.getActivity().startActivityForResult(intent, 666);
	}
}
