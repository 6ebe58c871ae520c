/*
 * Toggles whether one Frag3OrderData group is open when clicked, stores it back at the holder's
 * current adapter position and refreshes the whole list so the row expands or collapses.
 */
package com.ml.milimall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.Frag3OrderData;

class OrderExpandListener implements View.OnClickListener{
	final OrderAdapter adapter;
	final Frag3OrderData data;
	final BaseViewHolder holder;
	
	OrderExpandListener(OrderAdapter adapter, Frag3OrderData data, BaseViewHolder holder) {
		this.adapter = adapter;
		this.data = data;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		data.setOpen(!data.isOpen());
		adapter.mData.set(holder.getAdapterPosition(), data);
		adapter.notifyDataSetChanged();
	}
}
