/*
 * Builds the discount-code entry dialog for CartOrderPresenter. setupContent hands the code field
 * and the Dialog to a DiscountSubmitListener on the use button, which checks the input and calls
 * the presenter.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class DiscountCodeDialog2 extends BaseDialog {

    DiscountCodeDialog2(CartOrderPresenter owner, Context context, int layoutId, boolean fromBottom, Activity activity) {
        super(context, layoutId, fromBottom);
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * DiscountSubmitListener reads these through its owner reference: activity for string
     * resources, and owner for the toast and submitDiscount.
     */
    final Activity activity;
    final CartOrderPresenter owner;

    @Override
    protected void setupContent(View contentView, Dialog dialog) {
        TextView tvUse = (TextView) contentView.findViewById(R.id.dialog_use);
        EditText edInput = (EditText) contentView.findViewById(R.id.dialog_use_discount_code);
        tvUse.setOnClickListener(new DiscountSubmitListener(this, edInput, dialog));
    }
}
