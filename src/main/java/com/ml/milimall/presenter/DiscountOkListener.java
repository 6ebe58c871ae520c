/*
 * Acts as the confirm button of the discount code entry. It checks that a code was typed, then
 * closes the dialog and passes the code, with the dialog's order state, to the presenter's
 * submitDiscount.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.milimall.R;

class DiscountOkListener implements View.OnClickListener {
    final DiscountCodeDialog3 owner;
    final EditText input;
    final Dialog dialog;

    DiscountOkListener(DiscountCodeDialog3 owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String s = input.getText().toString();
        // An empty code keeps the dialog open and only shows a prompt toast, so submitDiscount is
        // never called with an empty code.
        if (TextUtils.isEmpty(s)) {
            owner.presenter.view.toast(owner.context.getString(R.string.text_hint_input_discount_code));
        } else {
            dialog.dismiss();
            owner.presenter.submitDiscount(owner.presenter.activity, s, owner.items, owner.selectedItems, owner.index, owner.view, owner.count);
        }
    }
}
