/*
 * Reads the code typed in DiscountCodeDialog and sends it through the dialog's OrderPresenter, or
 * toasts a hint when the field is empty.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;

/**
 * Use button of the order detail screen's discount-code dialog.
 */
class DiscountCodeUseListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText input;
    final DiscountCodeDialog owner;

    DiscountCodeUseListener(DiscountCodeDialog owner, EditText editText, Dialog dialog) {
        this.owner = owner;
        this.input = editText;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The text is not trimmed, so input made only of spaces passes the empty check and is sent
        // as typed.
        String discount = this.input.getText().toString();
        if (TextUtils.isEmpty(discount)) {
            owner.owner.view.toast(owner.activity.getString(R.string.text_hint_input_discount_code));
            return;
        }
        // The dialog closes before the request, so it is already gone whether the code is accepted
        // or not; only empty input keeps it open.
        this.dialog.dismiss();
        owner.owner.submitDiscount(discount);
    }
}
