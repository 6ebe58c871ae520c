/*
 * Builds the delivery-time picker's content on top of BaseDialog. It strips days that have no time
 * slots from timeList, shows the remaining days through a DeliverTimeAdapter in a vertical list,
 * and wires the OK button to DeliverTimeConfirmListener3. The fields carry what that listener
 * needs: the order list and position to update, the text view to refresh, and the order type, pay
 * method and owning presenter. timeList is the caller's list object, so removals here change it
 * for the caller too.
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

class DeliverTimeDialog3 extends BaseDialog {

    final List timeList;
    final Context context;
    final List orders;
    final int position;
    final TextView timeText;
    final int orderType;
    final String payMethod;
    final OrderListPresenter owner;

    /**
     * dialogContext, dialogHeight and dialogCancel go only to BaseDialog. context is kept for the
     * layout manager and for the string the listener formats.
     */
    DeliverTimeDialog3(OrderListPresenter owner,Context dialogContext, int dialogHeight, boolean dialogCancel, List timeList, Context context, List orders, int position, TextView timeText, int orderType, String payMethod) {
        super(dialogContext, dialogHeight, dialogCancel);
        this.owner = owner;
        this.timeList = timeList;
        this.context = context;
        this.orders = orders;
        this.position = position;
        this.timeText = timeText;
        this.orderType = orderType;
        this.payMethod = payMethod;
    }

    @Override
    protected void setupContent(View root, Dialog dialog) {
        RecyclerView recyclerMarket = (RecyclerView) root.findViewById(R.id.list_rv);
        TextView ok = (TextView) root.findViewById(R.id.dialog_ok);

        // Removes days whose sub_list is null or empty. i steps back after each removal so the
        // item that shifts into slot i is also checked; for [A, empty, empty, B] both empty days
        // go and A, B remain.
        if(timeList !=null && timeList.size()>0){
            for(int i=0;i<timeList.size();i++){
                if(((PlaceTimeData) timeList.get(i)).getSub_list() == null || ((PlaceTimeData) timeList.get(i)).getSub_list().size() ==0){
                    timeList.remove(i);
                    i--;
                }
            }
        }
        recyclerMarket.setLayoutManager(new LinearLayoutManager(context));
        DeliverTimeAdapter adapter = new DeliverTimeAdapter(timeList);
        recyclerMarket.setAdapter(adapter);
        recyclerMarket.setLayoutManager(new LinearLayoutManager(context));
        ok.setOnClickListener(new DeliverTimeConfirmListener3(this,dialog, adapter));
    }
}
