/*
 * Dialog with a text field for entering a discount code on the order list. Only the use button
 * gets a listener. DiscountOkListener receives this object, the field and the Dialog, so the
 * stored order context (lists, index, target TextView, count) travels with the entered code.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

class DiscountCodeDialog3 extends BaseDialog {

    final OrderListPresenter presenter;
    final Context context;
    final List items;
    final List selectedItems;
    final int index;
    final TextView view;
    final int count;

    /**
     * Two contexts arrive: context builds the dialog through BaseDialog, while context1 is the one
     * stored in the context field.
     */
    DiscountCodeDialog3(OrderListPresenter presenter, Context context, int res_id, boolean cancel, Context context1,
                        List items, List selectedItems,
                        int index, TextView view, int count) {
        super(context, res_id, cancel);
        this.presenter = presenter;
        this.context = context1;
        this.items = items;
        this.selectedItems = selectedItems;
        this.index = index;
        this.view = view;
        this.count = count;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView useView = view.findViewById(R.id.dialog_use);
        final EditText codeEt = view.findViewById(R.id.dialog_use_discount_code);

        useView.setOnClickListener(new DiscountOkListener(this, codeEt, dialog));
    }
}
