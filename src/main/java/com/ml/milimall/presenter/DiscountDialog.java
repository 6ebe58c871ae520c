/*
 * Shows a yes/no prompt asking whether to use a discount code. It stores the arguments of the
 * presenter's dialog chain unchanged so both buttons can forward them. Yes goes on to
 * showDiscountCode, and no goes on to showDeliverTime.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

import java.util.List;

class DiscountDialog extends BaseDialog {
    final OrderListPresenter owner;
    final Context context;
    final List items;
    final List times;
    final int selectIndex;
    final TextView textView;
    final int selectItem;

    /**
     * Two contexts are taken. The first goes to BaseDialog to build the window, and the second is
     * kept in the context field for strings and for the follow-up dialogs.
     */
    DiscountDialog(OrderListPresenter owner, Context context, int layout, boolean dismiss, Context context1, List items, List times, int selectIndex, TextView textView, int selectItem) {
        super(context, layout, dismiss);
        this.owner = owner;
        this.context = context1;
        this.items = items;
        this.times = times;
        this.selectIndex = selectIndex;
        this.textView = textView;
        this.selectItem = selectItem;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView okTv = (TextView) view.findViewById(R.id.dialog_ok);
        TextView contentTv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView tsLow = (TextView) view.findViewById(R.id.dl_ts);
        // The dl_ts view of the shared layout is hidden for this prompt, and the content text is
        // set here, so the same layout carries this question.
        tsLow.setVisibility(View.GONE);
        contentTv.setText(context.getString(R.string.text_is_use_discount_code));
        okTv.setOnClickListener(new DiscountConfirmListener(this, dialog));
        cancel.setOnClickListener(new DeliverTimeCancelListener(this, dialog));
    }
}
