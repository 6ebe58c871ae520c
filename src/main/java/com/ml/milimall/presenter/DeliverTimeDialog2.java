/*
 * Dialog that lists delivery time groups for CartOrderPresenter. It removes groups without
 * sub-items from the given list and shows the rest through DeliverTimeAdapter. The same adapter
 * goes to DeliverTimeConfirmListener2, so the choice can be read when OK is tapped.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.adapter.DeliverTimeAdapter;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

class DeliverTimeDialog2 extends BaseDialog {

    final CartOrderPresenter presenter;
    final List<PlaceTimeData> items;
    final Activity activity;

    DeliverTimeDialog2(CartOrderPresenter presenter, Context context, int res_id, boolean cancel, List<PlaceTimeData> items,
                       Activity activity) {
        super(context, res_id, cancel);
        this.presenter = presenter;
        this.items = items;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        RecyclerView listRv = view.findViewById(R.id.list_rv);
        TextView okTv = view.findViewById(R.id.dialog_ok);

        //过滤数据
        if (items != null && items.size() > 0) {
            // Removes from the caller's own list in place; i-- makes the element that shifts into
            // slot i get checked too. With [A(empty), B(empty), C], A is removed and i returns to
            // 0, then B is removed the same way, and C stays at index 0.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSub_list() == null || items.get(i).getSub_list().size() == 0) {
                    items.remove(i);
                    i--;
                }
            }
        }

        // A LinearLayoutManager with no orientation argument stacks the groups vertically.
        listRv.setLayoutManager(new LinearLayoutManager(activity));
        DeliverTimeAdapter timeAdapter = new DeliverTimeAdapter(items);
        listRv.setAdapter(timeAdapter);

        okTv.setOnClickListener(new DeliverTimeConfirmListener2(this, dialog, timeAdapter));
    }
}
