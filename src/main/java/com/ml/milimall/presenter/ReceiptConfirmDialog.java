/*
 * Dialog that asks the user to confirm receipt of an order. setupContent shows the tip view and
 * the message. In dialogMode 1 it hides the cancel button and relabels OK, which turns the dialog
 * into a single-button notice. ReceiptCancelListener handles OK and submits the receipt except in
 * mode 1, while cancel only dismisses.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class ReceiptConfirmDialog extends BaseDialog {

final OrderPresenter presenter;
final Activity activity;
final int dialogMode;
final String orderId;

ReceiptConfirmDialog(OrderPresenter presenter, Context context, int themeResId, boolean cancelable, Activity activity, int dialogMode, String orderId) {
    super(context, themeResId, cancelable);
    this.presenter = presenter;
    this.activity = activity;
    this.dialogMode = dialogMode;
    this.orderId = orderId;
}

@Override
protected void setupContent(View view, Dialog dialogUtil) {

    TextView cancelV = (TextView) view.findViewById(R.id.dialog_cancel);
    TextView okV = (TextView) view.findViewById(R.id.dialog_ok);
    TextView conetnV = (TextView) view.findViewById(R.id.dialog_content_tv);
    TextView tsV = (TextView) view.findViewById(R.id.dl_ts);

    tsV.setVisibility(View.VISIBLE);
    conetnV.setText(activity.getString(R.string.text_dl_confirm_receipt));

    // For example, dialogMode 0 keeps both buttons and OK submits orderId, while dialogMode 1
    // shows OK alone and it just closes the dialog.
    if (dialogMode == 1) {
        cancelV.setVisibility(View.GONE);
        okV.setText(activity.getString(R.string.text_dl_ok));
    }

    okV.setOnClickListener(new ReceiptCancelListener(this, dialogUtil));
    cancelV.setOnClickListener(new ReceiptDialogCancelListener(this, dialogUtil));
}
}
