/*
 * Shows delivery days in a list and confirms the choice through DeliverTimeConfirmListener. Days
 * whose sub list is null or empty are removed in place from the shared data list before the
 * adapter is built. Adapter positions then match the indices the confirm listener reads from the
 * same list.
 */
package com.ml.milimall.presenter;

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

/**
 * 配送时间
 */
class DeliverTimeDialog extends BaseDialog {
    final OrderPresenter presenter;
    final List<PlaceTimeData> data;
    final Context context;
    final int placeId;
    final String selectedDate;

    /**
     * Two contexts are taken: the first goes to the base dialog and the second lays out the list.
     */
    DeliverTimeDialog(OrderPresenter presenter, Context context, int themeResId, boolean cancelable, List<PlaceTimeData> data, Context context1, int placeId, String selectedDate) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.data = data;
        this.context = context1;
        this.placeId = placeId;
        this.selectedDate = selectedDate;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        RecyclerView listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        TextView dialogOk = (TextView) view.findViewById(R.id.dialog_ok);

        if (data != null && data.size() > 0) {
            // The index steps back after each removal, so the element shifted into the freed slot
            // is also checked. For [a, empty, empty, b], i checks 0, 1, 1 and 1 and leaves [a, b].
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getSub_list() == null || data.get(i).getSub_list().size() == 0) {
                    data.remove(i);
                    i--;
                }
            }
        }

        listRv.setLayoutManager(new LinearLayoutManager(context));
        DeliverTimeAdapter adapter = new DeliverTimeAdapter(data);
        listRv.setAdapter(adapter);
        dialogOk.setOnClickListener(new DeliverTimeConfirmListener(this, dialog, adapter));
    }
}
