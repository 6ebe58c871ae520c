package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

/**
 * Dialog for entering a discount code on the order detail screen. Its Use button checks the input
 * and passes the code to OrderPresenter.submitDiscount.
 */
class DiscountCodeDialog extends BaseDialog {

    DiscountCodeDialog(OrderPresenter owner, Context context, int layoutId, boolean fromBottom, Activity activity) {
        super(context, layoutId, fromBottom);
        this.owner = owner;
        this.activity = activity;
    }

    final Activity activity;
    final OrderPresenter owner;

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView tvUse = (TextView) contentView.findViewById(R.id.dialog_use);
        EditText edInput = (EditText) contentView.findViewById(R.id.dialog_use_discount_code);
        tvUse.setOnClickListener(new DiscountCodeUseListener(this, edInput, dialog));
    }
}
