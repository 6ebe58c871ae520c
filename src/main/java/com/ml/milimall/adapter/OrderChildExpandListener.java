/*
 * Toggles whether one order row is expanded when it is clicked, writes the item back at the
 * holder's current adapter position and redraws the whole list so the change shows.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderData;

class OrderChildExpandListener implements View.OnClickListener{
	final OrderChildAdapter adapter;
	final OrderData data;
	final BaseViewHolder holder;
	
	OrderChildExpandListener(OrderChildAdapter adapter, OrderData data, BaseViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		data.setShowList(!data.isShowList());
		adapter.mData.set(holder.getAdapterPosition(), data);
		adapter.notifyDataSetChanged();
	}
}
