/*
 * On click, picks one of two listener dialogs based on the order's shipping fee. Both receive the
 * adapter's context, the fragment's date list, the adapter's data, the row's current position, the
 * target TextView and the value 2.
 */
package com.ml.milimall.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ml.milimall.entity.OrderData;

class ShippingFeeClickListener implements View.OnClickListener {
    final OrderChildAdapter adapter;
    final OrderData data;
    final BaseViewHolder holder;
    final TextView view;

    ShippingFeeClickListener(OrderChildAdapter adapter, OrderData data, BaseViewHolder holder, TextView view) {
        this.adapter = adapter;
        this.data = data;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The fee string is parsed as a double: "5.00" goes to showIsUseDiscount, while "0" or
        // "0.00" goes to showDeliverTime with an empty final argument.
        if (Double.parseDouble(data.getShipping_fee()) > 0) {
            adapter.listener.showIsUseDiscount(adapter.mContext, adapter.fragment.getDatelist(), adapter.mData, holder.getAdapterPosition(), view, 2);
        } else
            adapter.listener.showDeliverTime(adapter.mContext, adapter.fragment.getDatelist(), adapter.mData, holder.getAdapterPosition(), view, 2, "");

    }
}
