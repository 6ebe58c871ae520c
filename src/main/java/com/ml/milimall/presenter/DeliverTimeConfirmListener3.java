/*
 * Applies the delivery slot picked in DeliverTimeDialog3 when its confirm button is tapped. It
 * reads the adapter's selected day index and slot index, then takes date, time and tag from
 * entries 0, 1 and 2 of that slot. It writes these onto the order at the dialog's position and
 * shows the date through the estimated-service-time string. For order type 2 it then asks
 * OrderListPresenter to show the pay dialog with those values.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.adapter.DeliverTimeAdapter;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.entity.PlaceTimeData;

import java.util.HashMap;
import java.util.Map;

class DeliverTimeConfirmListener3 implements View.OnClickListener {
    final DeliverTimeDialog3 owner;
    final Dialog dialog;
    final DeliverTimeAdapter adapter;
    DeliverTimeConfirmListener3(DeliverTimeDialog3 owner, Dialog dialog, DeliverTimeAdapter adapter){
        this.owner = owner;
        this.dialog=dialog;
        this.adapter =adapter;
    }
    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any lookup, so it is already closed when the values below
        // are read.
        dialog.dismiss();
        int index = adapter.getSelect_index();
        int item = adapter.getSelect_item();
        Map<String,String> result = new HashMap<>();
        // Each slot must be a list with at least three entries, in the order date, time, tag.
        result.put("date", ((PlaceTimeData) owner.timeList.get(index)).getSub_list().get(item).get(0));
        result.put("time", ((PlaceTimeData) owner.timeList.get(index)).getSub_list().get(item).get(1));
        result.put("tag", ((PlaceTimeData) owner.timeList.get(index)).getSub_list().get(item).get(2));
        OrderData orderData = (OrderData) owner.orders.get(owner.position);
        orderData.setShipping_time(result.get("date"));
        orderData.setNode_time(result.get("time"));
        orderData.setNode_time_id(result.get("tag"));
        // The updated order object is written back at the same position in the shared orders list.
        owner.orders.set(owner.position, orderData);
        String format = owner.context.getString(R.string.text_estimated_service_time);
        owner.timeText.setText(String.format(format, result.get("date")));
        // Other order types only update the order and the text; no pay dialog is opened.
        if(owner.orderType == 2) {
            owner.owner.showPayDialog((Activity) owner.context, orderData.getOrder_sn(), result, owner.payMethod);
        }
    }
}
