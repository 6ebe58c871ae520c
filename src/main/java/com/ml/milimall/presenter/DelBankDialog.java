/*
 * Confirm dialog for deleting a bank card. setupContent sets the delete-bank prompt on the shared
 * dialog layout, wires OK to BankCardDeleteConfirmListener and wires cancel to
 * DismissDialogListener, giving each this object and the Dialog. host keeps the BankCardPresenter2
 * and text keeps the value passed in; neither is read in setupContent.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DelBankDialog extends BaseDialog {
    final BankCardPresenter2 host;
    final Activity activity;
    final String text;

    DelBankDialog(BankCardPresenter2 bankCardPresenter, Context context, int layoutId, boolean cancelable, Activity activity, String text) {
        super(context, layoutId, cancelable);
        this.host=bankCardPresenter;
        this.activity=activity;
        this.text=text;
    }

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView tv_content = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancel = (TextView) contentView.findViewById(R.id.dialog_cancel);
        TextView dialog_ok = (TextView) contentView.findViewById(R.id.dialog_ok);
        tv_content.setText(R.string.text_is_del_bank);
        dialog_ok.setOnClickListener(new BankCardDeleteConfirmListener(this,dialog));
        dialog_cancel.setOnClickListener(new DismissDialogListener(this, dialog));
    }

}
