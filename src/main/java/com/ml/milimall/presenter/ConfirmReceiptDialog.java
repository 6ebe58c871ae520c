/*
 * Confirmation dialog for order receipt, built on BaseDialog. setupContent finds the shared button
 * and text views in the inflated layout and makes the dl_ts view visible. It sets the receipt
 * prompt, wires OK to ReceiptConfirmListener and wires cancel to CancelDialogListener. Both
 * listeners receive this object and the Dialog.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class ConfirmReceiptDialog extends BaseDialog{

    final OrderListPresenter host;
    final Activity activity;
    final String text;

    ConfirmReceiptDialog(OrderListPresenter orderListPresenter, Context context, int layoutId, boolean cancelable, Activity activity, String text) {
        super(context, layoutId, cancelable);
        this.host=orderListPresenter;
        this.activity=activity;
        this.text=text;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView dialog_cancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView dialog_ok = (TextView) contentView.findViewById(R.id.dialog_ok);
        TextView tv_content = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        TextView dl_ts = (TextView) contentView.findViewById(R.id.dl_ts);
        dl_ts.setVisibility(View.VISIBLE);
        // The prompt comes from a fixed string resource, so the text passed to the constructor is
        // not displayed by this method.
        tv_content.setText(activity.getString(R.string.text_dl_confirm_receipt));
        dialog_ok.setOnClickListener(new ReceiptConfirmListener(this,dialog));
        dialog_cancel.setOnClickListener(new CancelDialogListener(this, dialog));
    }
}
