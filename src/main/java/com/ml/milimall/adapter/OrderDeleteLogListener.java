/*
 * Click handler for an order's delete control that only writes a log entry when clicked.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.ml.milimall.utils.LogUtils;

class OrderDeleteLogListener implements View.OnClickListener{
	final OrderChildAdapter adapter;
	
	OrderDeleteLogListener(OrderChildAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		LogUtils.e("-----------------------------删除---->");
	}
}
