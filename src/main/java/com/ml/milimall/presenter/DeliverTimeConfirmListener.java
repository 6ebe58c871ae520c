/*
 * Closes the delivery time dialog and passes the chosen slot to the order view. The adapter's
 * select index picks a day in the dialog's data. The select item picks a slot in that day's sub
 * list, whose first three entries become date, time and tag.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

import com.ml.milimall.adapter.DeliverTimeAdapter;
import com.ml.milimall.view.OrderDetailsDiscountView;

import java.util.HashMap;
import java.util.Map;

class DeliverTimeConfirmListener implements View.OnClickListener {
    final DeliverTimeDialog parent;
    final Dialog dialog;
    final DeliverTimeAdapter adapter;

    DeliverTimeConfirmListener(DeliverTimeDialog parent, Dialog dialog, DeliverTimeAdapter adapter) {
        this.parent = parent;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        int index = adapter.getSelect_index();
        int item = adapter.getSelect_item();

        Map<String, String> map = new HashMap<>();
        map.put("date", parent.data.get(index).getSub_list().get(item).get(0));
        map.put("time", parent.data.get(index).getSub_list().get(item).get(1));
        map.put("tag", parent.data.get(index).getSub_list().get(item).get(2));

        // The presenter's view must be an OrderDetailsDiscountView or this cast throws. The place
        // id and earlier selected date are passed along unchanged.
        OrderDetailsDiscountView discountView = (OrderDetailsDiscountView) parent.presenter.view;
        discountView.selectDate(map, parent.placeId, parent.selectedDate);
    }
}
