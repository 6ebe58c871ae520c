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

    DelBankDialog(BankCardPresenter2 bankCardPresenter, Context context, int i, boolean z, Activity activity, String s) {
        super(context, i, z);
        this.host=bankCardPresenter;
        this.activity=activity;
        this.text=s;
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
