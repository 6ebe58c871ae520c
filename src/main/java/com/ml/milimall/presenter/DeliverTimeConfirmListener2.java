/*
 * Acts as the confirm button of the delivery time dialog. It reads the chosen slot from the
 * adapter and hands it to the order view as a map with the keys date, time and tag.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.view.View;

import com.ml.milimall.adapter.DeliverTimeAdapter;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.view.PlaceOrderView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeliverTimeConfirmListener2 implements View.OnClickListener {
    final DeliverTimeDialog2 owner;
    final Dialog dialog;
    final DeliverTimeAdapter adapter;

    DeliverTimeConfirmListener2(DeliverTimeDialog2 owner, Dialog dialog, DeliverTimeAdapter adapter) {
        this.owner = owner;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // select_index picks the group in owner.items, and select_item picks the entry within that
        // group's sub_list. Each entry is a list whose first three elements are read as date, time
        // and tag, in that order.
        int selectIndex = adapter.getSelect_index();
        int selectItem = adapter.getSelect_item();
        Map map = new HashMap();
        map.put("date", ((List) ((PlaceTimeData) owner.items.get(selectIndex)).getSub_list().get(selectItem)).get(0));
        map.put("time", ((List) ((PlaceTimeData) owner.items.get(selectIndex)).getSub_list().get(selectItem)).get(1));
        map.put("tag", ((List) ((PlaceTimeData) owner.items.get(selectIndex)).getSub_list().get(selectItem)).get(2));
        // The cast means the presenter's view must be a PlaceOrderView; any other view type throws
        // ClassCastException here.
        PlaceOrderView view = (PlaceOrderView) owner.presenter.view;
        view.selectDate(map);
    }
}
