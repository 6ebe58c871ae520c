/*
 * Handles touches on an order's delete action. When the finger lifts, it either warns that an
 * order in refund can't be deleted or asks the adapter's listener to confirm the deletion, then
 * closes the slide menu.
 */
package com.ml.milimall.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.LogUtils;

class OrderDeleteTouchListener implements View.OnTouchListener{
	final OrderChildAdapter adapter;
	final OrderData data;
	
	OrderDeleteTouchListener(OrderChildAdapter adapter, OrderData data) {
		this.adapter = adapter;
		this.data = data;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		LogUtils.e("--------------------ff---------删除---->"+event.getAction());
		// Only ACTION_UP acts. Returning true consumes every event, including down and move, so no
		// click listener fires on this view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// orders in refund cannot be deleted
			if ("1".equals(data.getTuikuan_state()) || "2".equals(data.getTuikuan_state())) {
				AppUtils.showMToast(adapter.mContext, adapter.mContext.getString(R.string.text_order_not_del));
			} else {
				adapter.listener.showClean((Activity) adapter.mContext,data.getOrder_id(),-1);
			}
			adapter.slideView.closeMenu();
		}
		return true;
	}
}
